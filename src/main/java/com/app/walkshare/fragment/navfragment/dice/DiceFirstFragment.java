/*
 * Shows the first dice screen: it inflates the card game's first layout, swaps its background for
 * a dice image and shows the reward amount held in LuckToEarnApplication.diceAmount. Only
 * btn_continue_up registers this click listener, and it asks the host through DiceFirstListener to
 * refresh with option 1.
 */
package com.app.walkshare.fragment.navfragment.dice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.application.LuckToEarnApplication;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class DiceFirstFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by newInstance on the new instance. Not static, so it keeps no gone screen alive.
     */
    private  DiceFirstListener interfaceRes;
    private   Button     btn_continue_up;
    private TextView tv_earn_point;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is shared with the card game's first screen; only its background is replaced
        // here.
        View v = inflater.inflate(R.layout.fragment_first_card_layout, container, false);
        btn_continue_up=v.findViewById(R.id.btn_continue_up);
        btn_continue_up.setOnClickListener(this);
        tv_earn_point=v.findViewById(R.id.tv_earn_point);
        RelativeLayout rl_head_bg=v.findViewById(R.id.main);
        rl_head_bg.setBackgroundResource(R.drawable.dicefirstscreen);
        setRewardText();
        return v;
    }
    public static DiceFirstFragment newInstance(String text,DiceFirstListener diceFirstListener) {

        DiceFirstFragment f = new DiceFirstFragment();
        f.interfaceRes=diceFirstListener;
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onClick(View v) {
        // No id check is needed, because btn_continue_up is the only view using this listener.
        interfaceRes.refresh(1);
    }

    public interface DiceFirstListener {
        public void refresh(int option);
    }

    private void setRewardText(){
        // Concatenates the static amount with fixed text, so an amount of 50 gives "Reward =
        // 50Rs".
        tv_earn_point.setText("Reward = "+ LuckToEarnApplication.diceAmount+"Rs");
    }

}
