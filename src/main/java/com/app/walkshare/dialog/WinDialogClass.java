/*
 * Result dialog for a game round. The constructor records the activity, outcome and game type, and
 * onCreate builds the view from them. Outcome 1 shows the win background and a plus amount taken
 * from the application's per-game amount fields. Any other outcome shows the loss background and a
 * minus amount. Game types 1 to 4 choose which amount is shown. On a loss for types 2 to 4, the
 * amount is blank unless the stored balance for that game is above zero. Only the wheel game, type
 * 1, writes its result to WinPref here.
 */
package com.app.walkshare.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.application.LuckToEarnApplication;
import com.app.walkshare.prefs.WinPref;

public class WinDialogClass extends Dialog  {

    public Activity c;
    public Dialog d;
    public Button yes, no;
    /**
     * The constructor replaces these defaults, and any outcome other than 1 is treated as a loss.
     */
    int outcome  = 2;
    /**
     * Types outside 1 to 4 leave the amount button with its layout text and write nothing to
     * WinPref.
     */
    int gameType  = 0;

    public WinDialogClass(Activity a, int outcome, int gameType) {
        super(a);
        this.c = a;
        this.outcome  =  outcome;
        this.gameType  =  gameType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Requested before setContentView, since window features cannot be requested once content
        // exists.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lose_win_layout);
        Button btntryagain = findViewById(R.id.btntryagain);
        TextView head = findViewById(R.id.head);
        TextView message = findViewById(R.id.message);
        Button amount = findViewById(R.id.amount);
        RelativeLayout main = findViewById(R.id.main);
        if(outcome == 1){
            if(gameType == 1) {
                // For example, with wheelAmount 10 the button reads "+10rs".
                amount.setText("+" + LuckToEarnApplication.wheelAmount + "rs");
                WinPref.getInstance(c).setWheelWin();
            }
            else if(gameType == 2) {
                amount.setText("+" + LuckToEarnApplication.cardAmount + "rs");
            }
            else if(gameType == 3) {
                amount.setText("+" + LuckToEarnApplication.slotAmount + "rs");
            }
            else if(gameType == 4) {
                amount.setText("+" + LuckToEarnApplication.diceAmount + "rs");
            }
            main.setBackgroundResource(R.drawable.congrats_popup);
        }
        else{
            main.setBackgroundResource(R.drawable.sorry_popup);
            if(gameType == 1) {
                amount.setText("-" + LuckToEarnApplication.wheelAmountLoss + "rs");
                WinPref.getInstance(c).setWheelLost();
            }
            else if(gameType == 2) {
                // A card balance of zero or less blanks the text instead of showing a loss figure.
                if(WinPref.getInstance(c).getCardAmount()>0) {
                    amount.setText("-" + LuckToEarnApplication.cardAmountLoss + "rs");
                }
                else amount.setText("");
            }
            else if(gameType == 3) {
                if(WinPref.getInstance(c).getSlotAmount()>0) {
                    amount.setText("-" + LuckToEarnApplication.slotAmountLoss + "rs");
                }
                else amount.setText("");
            }
            else if(gameType == 4) {
                if(WinPref.getInstance(c).getDiceAmount()>0) {
                    amount.setText("-" + LuckToEarnApplication.diceAmountLoss + "rs");
                }
                else amount.setText("");
            }
        }
        // The button is relabelled Close and only dismisses the dialog; it does not start another
        // round.
        btntryagain.setText("Close");
        btntryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });




    }


}
