/*
 * First step of the card game: shows the win and loss amounts from LuckToEarnApplication, and when
 * continue is tapped asks the listener passed to newInstance to refresh with step 1.
 */
package com.app.walkshare.fragment.navfragment.card;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.application.LuckToEarnApplication;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class CardFirstFragment extends Fragment implements View.OnClickListener {

    private Button btn_continue_up;
    /**
     * Set by newInstance on the new instance. Not static, so it keeps no gone screen alive.
     */
    private CardFirstListener interfaceRes;
    private TextView tv_earn_point;
    private TextView tv_lost_point;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_first_card_layout, container, false);
        btn_continue_up = v.findViewById(R.id.btn_continue_up);
        btn_continue_up.setOnClickListener(this);

        tv_earn_point = v.findViewById(R.id.tv_earn_point);
        tv_lost_point = v.findViewById(R.id.tv_lose_point);
        setRewardText();

        return v;
    }

    /**
     * The text goes into the arguments under "msg", while the listener is set on the field
     * directly, so it lasts only for this instance.
     */
    public static CardFirstFragment newInstance(String text, CardFirstListener mInterfaceRes) {
        CardFirstFragment f = new CardFirstFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        f.interfaceRes = mInterfaceRes;
        return f;
    }

    @Override
    public void onClick(View v) {
        // Only the continue button has this fragment as its click listener, so every click here
        // signals step 1.
        interfaceRes.refresh(1);
    }

    private void setRewardText() {
        // The amounts are read on each view creation, so with cardAmount 10 and cardAmountLoss 5
        // the texts read "Win = +10Rs" and "Lost = -5Rs".
        tv_earn_point.setText("Win = +" + LuckToEarnApplication.cardAmount + "Rs");
        tv_lost_point.setText("Lost = -" + LuckToEarnApplication.cardAmountLoss + "Rs");
    }

    public interface CardFirstListener {
        void refresh(int step);
    }
}
