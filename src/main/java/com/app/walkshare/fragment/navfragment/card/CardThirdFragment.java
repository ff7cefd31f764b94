/*
 * Runs the reveal round of a card game, where six face-down ImageViews stand for slots 0 to 5 of
 * cardCodes, an arrangement of the codes 1 to 6 that getCard turns into card faces. loadPage must
 * run after onCreateView: it shows the chosen card, reshuffles, and turns every slot face down
 * with its listener attached. A tap then goes through onClick to showCard, which decides the
 * outcome, reveals the tapped slot, counts the attempt and shows an ad. removeAllListener locks
 * the board and later reports the result through WinDialogClass and WinPref, while the continue
 * button hands control to the host through CardThrListener.
 */
package com.app.walkshare.fragment.navfragment.card;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.adsWrapper.InstaAdBridge;
import com.app.walkshare.dialog.WinDialogClass;
import com.app.walkshare.fragment.navfragment.CardFragment;
import com.app.walkshare.model.CustomEnum.Cards;
import com.app.walkshare.prefs.CardPref;
import com.app.walkshare.prefs.WinPref;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Third screen of the card game. The player taps one of six face-down cards. The outcome is
 * compared against the card chosen earlier, CardFragment.mSelectedCard, by matching cardCodes values
 * with its tag.
 */
public class CardThirdFragment extends Fragment implements View.OnClickListener{

    /**
     * Set by newInstance on the new instance. Not static, so it keeps no gone screen alive.
     */
    private  CardThrListener   interfaceRes;
    private ImageView  img_card_1,img_card_2,img_card_3,img_card_4,img_card_5,img_card_6;
    private ImageView  selectedCard;
    private Button btn_show_all_card;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    private TextView tv_card_detail;
    /**
     * Holds winnerCounter, the total games played and the attempt count that showCard reads and
     * updates; it is set at the end of onCreateView, so no tap may be handled before that.
     */
    private CardPref cardPref;
    /**
     * Always holds each of 1 to 6 exactly once, because shuffleArray and replaceArrayPosition only
     * swap entries in place; getCard's fallback branch is therefore never reached.
     */
    private int cardCodes[]= {1,4,3,6,2,5};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_third_card_layout, container, false);
        selectedCard = v.findViewById(R.id.selectedCard);
        img_card_1=v.findViewById(R.id.img_card_1);
        img_card_2=v.findViewById(R.id.img_card_2);
        img_card_3=v.findViewById(R.id.img_card_3);
        img_card_4=v.findViewById(R.id.img_card_4);
        img_card_5=v.findViewById(R.id.img_card_5);
        img_card_6=v.findViewById(R.id.img_card_6);
        tv_card_detail=v.findViewById(R.id.tv_card_detail);
        // Listeners are attached here and again in loadPage, because removeAllListener clears them
        // after each tap.
        img_card_1.setOnClickListener(this);
        img_card_2.setOnClickListener(this);
        img_card_3.setOnClickListener(this);
        img_card_4.setOnClickListener(this);
        img_card_5.setOnClickListener(this);
        img_card_6.setOnClickListener(this);
        Button btn_continue_up=v.findViewById(R.id.btn_continue_up);
        btn_continue_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interfaceRes.moveToSecScreen();
            }
        });
        btn_show_all_card=v.findViewById(R.id.show_All_card);
        btn_show_all_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllCards();
            }
        });

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.fetch();
        tv_card_detail.setText(firebaseRemoteConfig.getString("card_game_detail"));
        cardPref=CardPref.getInstance(getContext());
        return v;
    }

    /**
     * The listener goes into a plain field while the text goes into the arguments Bundle under
     * "msg"; the framework restores arguments when it re-creates a fragment but not fields, so the
     * continue button relies on the instance coming from here.
     */
    public static CardThirdFragment newInstance(String text,CardThrListener cardThrListener) {

        CardThirdFragment f = new CardThirdFragment();
        f.interfaceRes=cardThrListener;
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    // Implements Fisher-Yates shuffle Algorithm
    private int[] shuffleArray(int[] ar)
    {
        Random rnd = ThreadLocalRandom.current();
        // Walks from the last index down to 1 and swaps each slot with a random one at or below
        // it, which gives every ordering the same chance. Example with {1,4,3,6,2,5}: at i = 5,
        // nextInt(6) returning 2 swaps slots 2 and 5, giving {1,4,5,6,2,3}.
        for (int i = ar.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            int temp = ar[index];
            ar[index] = ar[i];
            ar[i] = temp;
        }
        // The array is shuffled in place and the same reference returned, so assigning the result
        // back to cardCodes keeps the same array.
        return ar;
    }

    public void loadPage(){
        // The chosen card is optional here, but showCard reads its tag without a null check, so a
        // card must be chosen before any slot is tapped.
        if(CardFragment.mSelectedCard != null){
            selectedCard.setImageResource(CardFragment.mSelectedCard.getImage());
        }
        cardCodes=shuffleArray(cardCodes);
        img_card_1.setImageResource(R.drawable.card_back);
        img_card_2.setImageResource(R.drawable.card_back);
        img_card_3.setImageResource(R.drawable.card_back);
        img_card_4.setImageResource(R.drawable.card_back);
        img_card_5.setImageResource(R.drawable.card_back);
        img_card_6.setImageResource(R.drawable.card_back);
        img_card_1.setOnClickListener(this);
        img_card_2.setOnClickListener(this);
        img_card_3.setOnClickListener(this);
        img_card_4.setOnClickListener(this);
        img_card_5.setOnClickListener(this);
        img_card_6.setOnClickListener(this);
        // Stays hidden until the delayed step in removeAllListener shows it after the next tap.
        btn_show_all_card.setVisibility(View.GONE);

    }

    private void showCard(ImageView v,int position){

        // A tapped slot must not hold the chosen card by chance. When it does, the whole array is
        // reshuffled and the same slot tried again, repeating until its code differs. Each try
        // matches with a chance of 1 in 6, so the loop ends quickly.
        if(cardCodes[position]==CardFragment.mSelectedCard.getTag()){
            cardCodes=shuffleArray(cardCodes);
            showCard(v, position);
            // the retry has revealed the card and shown the ad
            return;
        }
        else{

            // The outcome comes from winnerCounter, not from the tap. If it has an entry keyed by
            // the current total games played, the chosen card is swapped into the tapped slot and
            // the round is a win; otherwise the slot keeps a different card and the round is a
            // loss. Example: cardCodes {1,4,3,6,2,5}, chosen tag 3, slot 0 tapped: 3 sits at index
            // 2, the swap gives {3,4,1,6,2,5}, and slot 0 shows the card for code 3.
            if(cardPref.winnerCounter.containsKey(cardPref.getTotalGamesPlayed())){
                // getIndexOfSelectedNumber returns -1 when the tag is not among the codes, and the
                // swap would then index -1, so the chosen card's tag must be one of 1 to 6.
                int indexOfSelected=getIndexOfSelectedNumber(cardCodes,CardFragment.mSelectedCard.getTag());
                cardCodes=replaceArrayPosition(position, indexOfSelected, cardCodes);
                removeAllListener(true);
                v.setImageResource(getCard(cardCodes[position]).getImage());
                // The attempt is counted after every reveal, win or loss.
                cardPref.setIncreaseAttempt();
            }
            else{
                removeAllListener(false);
                v.setImageResource(getCard(cardCodes[position]).getImage());
                cardPref.setIncreaseAttempt();
            }

        }

        // Runs right after the reveal, before the delayed result dialog appears.
        showAds();

    }

    /**
     * Swaps two entries in place and returns the same array; equal indexes leave it unchanged.
     */
    private int[] replaceArrayPosition(int index1,int index2,int format[]){
        int number=format[index1];
        format[index1]=format[index2];
        format[index2]=number;

        return format;

    }



    /**
     * Linear search for the slot holding tag; because the codes are unique, the first hit is the
     * only one. Returns -1 when the tag is absent.
     */
    private int getIndexOfSelectedNumber(int[] form,int tag){
        for(int counter=0; counter<form.length;counter++){
            if(form[counter]==tag){
                return counter;
            }
        }
        return -1;
    }



    /**
     * Maps 1 to SPADE_JACK, 2 to SPADE_QUEEN, 3 to SPADE_KING, 4 to HEART_JACK, 5 to HEART_KING
     * and 6 to HEART_QUEEN; any other value also gives HEART_QUEEN. The outcome checks compare
     * codes with the chosen card's tag, not these faces.
     */
    private Cards getCard(int value){

        return value == 1? Cards.SPADE_JACK:
                value==2? Cards.SPADE_QUEEN:
                        value==3?Cards.SPADE_KING:
                                value==4?Cards.HEART_JACK:
                                        value ==5? Cards.HEART_KING:
                                                value ==6? Cards.HEART_QUEEN:
                                                        Cards.HEART_QUEEN;

    }



    /**
     * Taps arrive only while the card listeners are attached, so each round handles exactly one
     * tap before showCard detaches them all.
     */
    @Override
    public void onClick(View v) {
        // Slot numbers 0..5 are indexes into cardCodes for img_card_1..img_card_6.
        switch (v.getId()){
            case R.id.img_card_1:
                showCard(img_card_1,0);
                break;
            case R.id.img_card_2:
                showCard(img_card_2,1);
                break;
            case R.id.img_card_3:
                showCard(img_card_3,2);
                break;
            case R.id.img_card_4:
                showCard(img_card_4,3);
                break;
            case R.id.img_card_5:
                showCard(img_card_5,4);
                break;
            case R.id.img_card_6:
                showCard(img_card_6,5);
                break;
        }
    }

    /**
     * Reveals cardCodes after any win swap, so the chosen card appears where the tapped card was.
     */
    private void showAllCards(){
        img_card_1.setImageResource(getCard(cardCodes[0]).getImage());
        img_card_2.setImageResource(getCard(cardCodes[1]).getImage());
        img_card_3.setImageResource(getCard(cardCodes[2]).getImage());
        img_card_4.setImageResource(getCard(cardCodes[3]).getImage());
        img_card_5.setImageResource(getCard(cardCodes[4]).getImage());
        img_card_6.setImageResource(getCard(cardCodes[5]).getImage());

    }

    /**
     * Disables all six cards at once. After 1000 ms, if the screen is still there, it shows the
     * show-all button and WinDialogClass, with 1 for a win and 0 for a loss, and records the result
     * in WinPref. The delay leaves the revealed card on screen first.
     */
    private void removeAllListener(final boolean isWin){
        img_card_1.setOnClickListener(null);
        img_card_2.setOnClickListener(null);
        img_card_3.setOnClickListener(null);
        img_card_4.setOnClickListener(null);
        img_card_5.setOnClickListener(null);
        img_card_6.setOnClickListener(null);
        Runnable r= new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                if(isWin) {

                    btn_show_all_card.setVisibility(View.VISIBLE);
                    new WinDialogClass(getActivity(), 1, 2).show();
                    WinPref.getInstance(getContext()).setCardWin();

                }
                else{
                    btn_show_all_card.setVisibility(View.VISIBLE);
                    new WinDialogClass(getActivity(), 0, 2).show();
                    WinPref.getInstance(getContext()).setCardLost();
                }
            }
        };
        // Handler() binds to the looper of the calling thread, here the UI thread of the click, so
        // the runnable may change views.
        new Handler().postDelayed(r, 1000);
    }

    /**
     * An inner class, not a static one, so getActivity() and showAllCards() inside it resolve to
     * the enclosing fragment. isWin, given to the constructor, picks the win or loss layout.
     */
    public class LoosePopup extends Dialog implements     android.view.View.OnClickListener {

        public Button yes, no;
        Button btn_show,btn_close;
        public boolean isWin;
        public Activity c;
        public Dialog d;

        public LoosePopup(Activity activity,boolean hasWin) {
            super(activity);
            c = activity;
            isWin=hasWin;

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.card_loose_dialog);

            TextView top_text=findViewById(R.id.top_text);
            TextView tv_earn_point=findViewById(R.id.tv_earn_point);
            btn_show=findViewById(R.id.btn_show);
            btn_close=findViewById(R.id.btn_close);
            btn_show.setOnClickListener(this);
            btn_close.setOnClickListener(this);
            // A win records itself in WinPref and shows WinDialogClass as soon as the dialog is
            // created, and it hides btn_show, so only a loss offers to reveal all cards. A loss
            // records the loss and leaves the result dialog to the buttons.
            if(isWin){
                top_text.setText("!!!!!! You Win !!!!!");
                btn_show.setVisibility(View.GONE);
                tv_earn_point.setVisibility(View.VISIBLE);
                // Here getContext() is the dialog's own context, while getActivity() is the
                // enclosing fragment's.
                WinPref.getInstance(getContext()).setCardWin();
                isWin=true;
                new WinDialogClass(getActivity(), 1, 2).show();
            }
            else{
                top_text.setText("!!!!!! You Lost !!!!!");
                btn_show.setVisibility(View.VISIBLE);
                tv_earn_point.setVisibility(View.GONE);
                WinPref.getInstance(getActivity()).setCardLost();
                isWin=false;
            }



        }

        @Override
        public void onClick(View v) {
            // Both buttons dismiss the dialog and then show WinDialogClass with 1 or 0 taken from
            // isWin; btn_show first turns every slot face up through the fragment's showAllCards.
            switch (v.getId()) {

                case R.id.btn_close:
                    dismiss();
                    if(isWin) {
                        new WinDialogClass(getActivity(), 1, 2).show();
                    }
                    else{
                        new WinDialogClass(getActivity(), 0, 2).show();
                    }

                    break;
                case R.id.btn_show:
                    dismiss();
                    showAllCards();
                    if(isWin) {
                        new WinDialogClass(getActivity(), 1, 2).show();
                    }
                    else{
                        new WinDialogClass(getActivity(), 0, 2).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Delegates to the InstaAdBridge instance for the current activity; showCard calls it once per
     * tap.
     */
    private void showAds(){
        InstaAdBridge.getInstance(getActivity()).showAds();
    }




    /**
     * Host callback; the continue button calls moveToSecScreen on it.
     */
    public interface CardThrListener {
        public void moveToSecScreen();
    }



}
