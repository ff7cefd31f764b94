/*
 * Shows a winner dialog for one of three games, with text filled from a Firebase Remote Config
 * string, and holds it for a 10-second countdown before the close button appears. The type passed
 * in chooses both the entry in the config string and which game's preference is marked as shown
 * when the countdown ends. The dialog cannot be cancelled, so once it is visible the close button
 * is the only way to dismiss it.
 */
package com.app.walkshare.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.prefs.CardPref;
import com.app.walkshare.prefs.DicePref;
import com.app.walkshare.prefs.SlotPref;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class WinnerShowDialog extends Dialog implements View.OnClickListener {

    private static final int MINUTE = 60 * 1000;  // 60 seconds in 1 minute
    private static final int SECOND = 1000;  // 1 second
    ImageView btn_close;
    public Activity c;
    public Dialog d;
    public int type;
    private CardPref cardPref;
    private SlotPref slotPref;
    private DicePref dicePref;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    public WinnerShowDialog(Activity activity, int type) {
        super(activity);
        this.c = activity;
        this.type = type;

        cardPref = CardPref.getInstance(getContext());
        slotPref = SlotPref.getInstance(getContext());
        dicePref = DicePref.getInstance(getContext());

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // fetch only starts an asynchronous download and nothing here activates its result.
        // getString in onCreate therefore reads the values that were already active.
        firebaseRemoteConfig.fetch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which would otherwise throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.card_win_profile_dialog);
        TextView top_text = findViewById(R.id.text_name);
        TextView tv_earn_point = findViewById(R.id.txt_prize);
        TextView text_Address = findViewById(R.id.text_Address);
        TextView wait_time = findViewById(R.id.wait_time);
        btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);
        // Stays hidden until onFinish shows it at the end of the countdown.
        btn_close.setVisibility(View.GONE);
        try {

            // win_string holds one entry per type separated by '#', and each entry is title, prize
            // and address separated by commas. For example, 'A,50,X#B,20,Y' with type 1 shows B,
            // '20 rs' and Y.
            String []winStringSplit = firebaseRemoteConfig.getString("win_string").split("#");
            String [] splitValues = winStringSplit[type].split(",");
            top_text.setText(splitValues[0]);
            tv_earn_point.setText(splitValues[1]+" rs");
            text_Address.setText(splitValues[2]);

        } catch (Exception e){

        }
        setDialogData(wait_time);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void setDialogData(final TextView tv_time) {
        // Ticks once a second for 10 seconds, and onTick receives the time remaining in
        // milliseconds.
        new CountDownTimer(10 * SECOND, SECOND) {
            @Override
            public void onTick(long millis) {
                StringBuffer text = new StringBuffer("");
                // The total is 10 s, so this branch never runs here and minutes always show "00".
                if (millis > MINUTE) {
                    long minute = millis / MINUTE;
                    if(minute < 10)
                        text.append("0"+minute).append(" : ");
                    else                                                                              // 47,000 milli seconds / 60,000 milli seconds/minute = 0 minutes.ms
                        text.append(minute).append(" : ");
                    millis %= MINUTE;
                }
                else
                    text.append("00").append(" : ");                                                             // 47,000 % 60,000 = 47,000


                // Integer division drops the fraction. A tick with 9,990 ms left shows '00 : 09',
                // one with 1,500 ms shows '00 : 01', and at 1,000 ms or less it shows '00 : 00'.
                if (millis > SECOND){
                    long sec = millis/SECOND;
                    if(sec < 10){
                        text.append("0"+sec);
                    } else{
                        text.append(sec);
                    }
                } else {
                    text.append("00");
                }

                tv_time.setText("Wait time : " + text);
            }

            @Override
            public void onFinish() {
                tv_time.setVisibility(View.GONE);
                btn_close.setVisibility(View.VISIBLE);
                // The matching game is marked as shown only after the full wait. Type 0 is card, 1
                // is slot and 2 is dice; any other value marks nothing.
                if(type == 0)
                    cardPref.setShownDone();
                else if(type == 1)
                    slotPref.setShownDone();
                else if(type == 2)
                    dicePref.setShownDone();
            }
        }.start();
    }
}
