/*
 * Runs the dice pick screen. Six ImageViews show a shuffled set of dice faces, each carrying its
 * Dice as its tag; tapping one copies that Dice onto img_sel_card, and continue passes it to the
 * host through moveToThirdScreen. refresh clears the choice, reshuffles and covers the screen
 * briefly with a loader. The share button starts a share and hides the blocking overlays 20 s
 * later. The two timer methods compare the server time with DicePref's last play time against
 * CardPref.nextSlotOpenDiffrence and, once the slot is open, clear attempts and hide the overlays.
 */
package com.app.walkshare.fragment.navfragment.dice;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.walkshare.R;
import com.app.walkshare.application.LuckToEarnApplication;
import com.app.walkshare.model.CustomEnum.Dice;
import com.app.walkshare.prefs.CardPref;
import com.app.walkshare.prefs.DicePref;
import com.app.walkshare.util.ShareUtils;
import com.app.walkshare.util.Utils;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class DiceSecondFragment extends Fragment implements View.OnClickListener{

    /**
     * Set by newInstance on the new instance. Not static, so it keeps no gone screen alive.
     */
    private  DiceSecListener   interfaceRes;
    private   Button btn_continue_up,btn_share;
    private ImageView  img_card_1,img_card_2,img_card_3,img_card_4,img_card_5,img_card_6;
    private ImageView  img_header,img_sel_card;
    private TextView tv_time,tv_select_mes;
    private RelativeLayout rl_free_optn;
    private DicePref dicePref;
    /**
     * The overlays that cover the board; the share path and both timer methods hide them.
     */
    private RelativeLayout block_bg,timer_rl;
    /**
     * Holds each of 1 to 6 once and is shuffled in place by every refresh; entry i sets the face
     * of img_card_(i+1).
     */
    private int diceCodes[]= {1,4,3,6,2,5};
    /**
     * Millisecond units for the countdown text; DAY comes to 86,400,000, well within int range.
     */
    private static final int SECOND = 1000;
    private static final int MINUTE = 60 * SECOND;
    private static final int HOUR = 60 * MINUTE;
    private static final int DAY = 24 * HOUR;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_sec_card_layout, container, false);
        img_card_1=v.findViewById(R.id.img_card_1);
        img_card_2=v.findViewById(R.id.img_card_2);
        img_card_3=v.findViewById(R.id.img_card_3);
        img_card_4=v.findViewById(R.id.img_card_4);
        img_card_5=v.findViewById(R.id.img_card_5);
        img_card_6=v.findViewById(R.id.img_card_6);
        img_sel_card=v.findViewById(R.id.img_sel_card);
        btn_continue_up=v.findViewById(R.id.btn_continue_up);
        rl_free_optn=v.findViewById(R.id.rl_free_optn);
        btn_share=v.findViewById(R.id.btn_share);
        block_bg=v.findViewById(R.id.block_bg);
        img_header=v.findViewById(R.id.img_header);
        tv_time=v.findViewById(R.id.tv_time);
        tv_select_mes=v.findViewById(R.id.tv_time);
        timer_rl=v.findViewById(R.id.timer_rl);
        img_card_1.setOnClickListener(this);
        img_card_2.setOnClickListener(this);
        img_card_3.setOnClickListener(this);
        img_card_4.setOnClickListener(this);
        img_card_5.setOnClickListener(this);
        img_card_6.setOnClickListener(this);
        btn_continue_up.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        // Read by the timer methods for the last play time and used to clear attempts.
        dicePref=DicePref.getInstance(getActivity());
        img_header.setImageResource(R.drawable.dicesecscreenhed);
        // Must run after every view is found, because it resets img_sel_card and tags all six
        // dice.
        refresh();
        tv_select_mes.setText("Select Your Dice and Press Continue");
        return v;
    }

    public static DiceSecondFragment newInstance(String text,DiceSecListener diceSecListener) {

        DiceSecondFragment f = new DiceSecondFragment();
        f.interfaceRes=diceSecListener;
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_card_1:
                // The tag is the Dice set by setDiceImages. Copying it onto img_sel_card is what
                // records the choice.
                Dice dice1=(Dice)v.getTag();
                img_sel_card.setTag(dice1);
                img_sel_card.setImageResource(dice1.getImage());
                break;
            case R.id.img_card_2:
                Dice dice2=(Dice)v.getTag();
                img_sel_card.setTag(dice2);
                img_sel_card.setImageResource(dice2.getImage());
                break;
            case R.id.img_card_3:
                Dice dice3=(Dice)v.getTag();
                img_sel_card.setTag(dice3);
                img_sel_card.setImageResource(dice3.getImage());
                break;
            case R.id.img_card_4:
                Dice dice4=(Dice)v.getTag();
                img_sel_card.setTag(dice4);
                img_sel_card.setImageResource(dice4.getImage());
                break;
            case R.id.img_card_5:
                Dice dice5=(Dice)v.getTag();
                img_sel_card.setTag(dice5);
                img_sel_card.setImageResource(dice5.getImage());
                break;
            case R.id.img_card_6:
                Dice dice6=(Dice)v.getTag();
                img_sel_card.setTag(dice6);
                img_sel_card.setImageResource(dice6.getImage());
                break;
            case R.id.btn_continue_up:
                // A null tag means nothing has been picked since the last refresh, so the player
                // is asked to pick instead of moving on.
                if(img_sel_card.getTag() == null){
                    Toast.makeText(getContext(),"Select Your Dice Number",Toast.LENGTH_LONG).show();
                }
                else{
                    interfaceRes.moveToThirdScreen((Dice)img_sel_card.getTag());
                }
                break;
            case R.id.btn_share:
                ShareUtils.shareWhatapp(getActivity());
                // The share opens at once, but the overlays drop only after removeBlockScreen's
                // delay.
                removeBlockScreen();
                break;
        }
    }

    private void removeBlockScreen(){
        Runnable r= new Runnable() {
            @Override
            public void run() {
                rl_free_optn.setVisibility(View.GONE);
                block_bg.setVisibility(View.GONE);
            }
        };
        // 20000 ms is 20 s. No reference to the runnable is kept, so every share tap queues
        // another hide.
        new Handler().postDelayed(r, 20000);
    }

    /**
     * Public so the host can start a new pick. It clears the choice, reshuffles, and covers the
     * screen with a loader for LuckToEarnApplication.LoadingPopup ms.
     */
    public void refresh(){
        img_sel_card.setTag(null);
        img_sel_card.setImageResource(R.drawable.default_card);
        shuffleDice();
        final CatLoadingView loader = new CatLoadingView();

        loader.show(getFragmentManager(),"");
        Runnable r= new Runnable() {
            @Override
            public void run() {
                // Skips a loader that is no longer attached; dismissAllowingStateLoss lets it
                // close even after the host has saved its state.
                if (loader.isAdded()) {
                    loader.dismissAllowingStateLoss();
                }
            }
        };
        new Handler().postDelayed(r, LuckToEarnApplication.LoadingPopup);
    }

    private void updateTime(){
        // Falls back to the device clock when no server time arrives. The slot opens when
        // nextSlotOpenDiffrence minus the time since the last play is under 100 ms. For example,
        // with a difference of 3,600,000 and 3,599,950 ms elapsed, 50 remains, so attempts are
        // cleared and both overlays hidden. Unlike startTimer, it starts no countdown when time
        // remains.
        Utils.getServerTime(getContext(), new Utils.IUpdateServerTime() {
            @Override
            public void serverTime(String time) {
                long timeStamp;
                if(time == null) {
                    timeStamp = System.currentTimeMillis();
                }
                else{
                    timeStamp = Utils.getDateFullString(time);
                }
                long lastPlayTime=dicePref.getLastPlayedTime();
                if(CardPref.nextSlotOpenDiffrence-(timeStamp-lastPlayTime)<100){
                    dicePref.setClearAttempt();
                    timer_rl.setVisibility(View.GONE);
                    block_bg.setVisibility(View.GONE);
                }
            }
        });
    }

    private void shuffleDice(){
        // Shuffles diceCodes in place and redraws all six views with their new faces and tags.
        setDiceImages(shuffleArray(diceCodes));

    }

    // Implements Fisher-Yates shuffle Algorithm
    private int[] shuffleArray(int[] ar)
    {
        Random rnd = ThreadLocalRandom.current();
        // Walks from the last index down to 1 and swaps each slot with a random one at or below
        // it, giving every ordering the same chance. Example with {1,4,3,6,2,5}: at i = 5,
        // nextInt(6) returning 2 swaps slots 2 and 5, giving {1,4,5,6,2,3}.
        for (int i = ar.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            int temp = ar[index];
            ar[index] = ar[i];
            ar[i] = temp;
        }
        return ar;
    }

    /**
     * Entry i of codes sets both the image and the tag of img_card_(i+1); onClick later reads that
     * tag, so the two must stay in step. Only the first six entries have a view.
     */
    private void setDiceImages(int[] codes){
        for(int counter=0;counter<codes.length;counter++){
            int value=codes[counter];

            if(counter==0){
                Dice dice=getDice(value);
                img_card_1.setImageResource(dice.getImage());
                img_card_1.setTag(dice);
            }
            if(counter==1){
                Dice dice=getDice(value);
                img_card_2.setImageResource(dice.getImage());
                img_card_2.setTag(dice);
            }
            if(counter==2){
                Dice dice=getDice(value);
                img_card_3.setImageResource(dice.getImage());
                img_card_3.setTag(dice);
            }
            if(counter==3){
                Dice dice=getDice(value);
                img_card_4.setImageResource(dice.getImage());
                img_card_4.setTag(dice);
            }
            if(counter==4){
                Dice dice=getDice(value);
                img_card_5.setImageResource(dice.getImage());
                img_card_5.setTag(dice);
            }
            if(counter==5){
                Dice dice=getDice(value);
                img_card_6.setImageResource(dice.getImage());
                img_card_6.setTag(dice);
            }
        }

    }

    /**
     * Maps 1 to 6 to DICE_ONE through DICE_SIX; any other value gives DICE_TWO, which diceCodes,
     * holding only 1 to 6, never reaches.
     */
    private Dice getDice(int value){

        return value == 1? Dice.DICE_ONE:
                value==2? Dice.DICE_TWO:
                        value==3?Dice.DICE_THREE:
                                value==4?Dice.DICE_FOUR:
                                        value ==5? Dice.DICE_FIVE:
                                                value ==6? Dice.DICE_SIX:
                                                        Dice.DICE_TWO;

    }

    /**
     * Reads the last play time before the server call and then computes the remaining time as
     * updateTime does. Under 100 ms, it opens the slot at once; otherwise it counts down in
     * one-second ticks and opens the slot in onFinish.
     */
    private void startTimer(){
        final long lastPlayTime=dicePref.getLastPlayedTime();
        Utils.getServerTime(getContext(), new Utils.IUpdateServerTime() {
            @Override
            public void serverTime(String time) {
                long timeStamp;
                if(time == null) {
                    timeStamp = System.currentTimeMillis();
                }
                else{
                    timeStamp = Utils.getDateFullString(time);
                }
                final long remaining=CardPref.nextSlotOpenDiffrence-(timeStamp-lastPlayTime);
                if(remaining<100){
                    dicePref.setClearAttempt();
                    timer_rl.setVisibility(View.GONE);
                    block_bg.setVisibility(View.GONE);
                }
                else{
                    new CountDownTimer(remaining, SECOND) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            StringBuffer text = new StringBuffer("");
                            if (millisUntilFinished > HOUR) {
                                long hour=millisUntilFinished / HOUR;
                                if(hour<10){
                                    text.append("0"+hour).append(" : ");
                                }
                                else {
                                    text.append(hour).append(" : ");
                                }
                                millisUntilFinished %= HOUR;
                            } else {
                                text.append("00").append(" : ");
                            }
                            if (millisUntilFinished > MINUTE) {
                                long min= millisUntilFinished / MINUTE;
                                if(min<10){
                                    text.append("0"+min).append(" : ");
                                }
                                else {
                                    text.append(min).append(" : ");
                                }
                                millisUntilFinished %= MINUTE;
                            } else {
                                text.append("00").append(" : ");
                            }
                            // The strict comparison means one second or less left shows as 00.
                            if (millisUntilFinished > SECOND) {
                                long sec=millisUntilFinished / SECOND;
                                if(sec<10){
                                    text.append("0"+sec);
                                }
                                else {
                                    text.append(sec);
                                }

                            } else {
                                text.append("00");
                            }
                            tv_time.setText(text);
                        }
                        @Override
                        public void onFinish() {
                            timer_rl.setVisibility(View.GONE);
                            block_bg.setVisibility(View.GONE);
                            dicePref.setClearAttempt();
                        }
                    }.start();
                }

            }
        });

    }

    /**
     * Host callback that receives the Dice from img_sel_card's tag when continue is pressed with a
     * pick made.
     */
    public interface DiceSecListener {
        public void moveToThirdScreen(Dice selectedCard);
    }


}
