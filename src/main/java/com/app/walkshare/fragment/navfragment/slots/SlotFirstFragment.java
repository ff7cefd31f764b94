/*
 * Shows the slot game's opening screen with its reward amount and passes control on when the
 * continue button is tapped.
 */
package com.app.walkshare.fragment.navfragment.slots;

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

public class SlotFirstFragment extends Fragment implements View.OnClickListener {
    private Button btn_continue_up;
    private SlotFirstListener interfaceRes;
    private TextView tv_earn_point;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    public SlotFirstFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_first_card_layout, container, false);
        btn_continue_up = v.findViewById(R.id.btn_continue_up);
        btn_continue_up.setOnClickListener(this);
        tv_earn_point = v.findViewById(R.id.tv_earn_point);
        final RelativeLayout main = v.findViewById(R.id.main);
        // The background is set in code rather than taken from the inflated layout.
        main.setBackgroundResource(R.drawable.slotfirstscreen);
        setRewardText();
        return v;
    }

    /**
     * The new instance reports to the listener given here.
     */
    public static SlotFirstFragment newInstance(String text, SlotFirstListener slotFirstListener) {
        SlotFirstFragment f = new SlotFirstFragment();
        f.interfaceRes = slotFirstListener;
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onClick(View v) {
        // Only btn_continue_up has this listener, so every click here reports step 1 to the
        // listener given to newInstance.
        interfaceRes.refresh(1);
    }

    public interface SlotFirstListener {
        void refresh(int step);
    }


    private void setRewardText() {
        // With slotAmount 10 the text reads "Reward = 10Rs"; the amount is read once, when the
        // view is created.
        tv_earn_point.setText("Reward = " +LuckToEarnApplication.slotAmount+"Rs");
    }
}
