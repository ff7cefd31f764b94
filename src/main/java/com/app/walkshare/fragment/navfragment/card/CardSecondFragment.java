/*
 * Runs the card-picking step of the card game. refresh shuffles six card codes into the six card
 * views, tags each view with its Cards value and clears the selection slot. Tapping a card copies
 * its tag and image into the slot, and continue hands the tagged card to the CardSecListener given
 * to newInstance. The share button sends a share through ShareUtils and hides the blocking
 * overlays 20 seconds later. updateTime and startTimer compare server time, or device time, with
 * the last play time from CardPref to hide the timer overlay once the wait is over; startTimer
 * also counts the rest down on screen.
 */
package com.app.walkshare.fragment.navfragment.card;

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
import com.app.walkshare.model.CustomEnum.Cards;
import com.app.walkshare.prefs.CardPref;
import com.app.walkshare.util.ShareUtils;
import com.app.walkshare.util.Utils;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class CardSecondFragment extends Fragment implements View.OnClickListener {

    private ImageView img_card_1;
    private ImageView img_card_2;
    private ImageView img_card_3;
    private ImageView img_card_4;
    private RelativeLayout block_bg;
    private RelativeLayout rl_free_optn;
    private ImageView img_card_5;
    private ImageView img_card_6;
    private Button btn_continue_up;
    private Button btn_share;
    /**
     * Set by newInstance on the new instance. Not static, so it keeps no gone screen alive.
     */
    private CardSecListener interfaceRes;
    /**
     * Holds each code from 1 to 6 exactly once. shuffleArray reorders this array in place, so each
     * refresh starts from the order left by the previous one.
     */
    private int[] cardCodes = {1, 4, 3, 6, 2, 5};
    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    public static Cards selectedCard;
    private ImageView img_sel_card;
    private CardPref cardPref;
    private TextView tv_time;
    /**
     * Durations in milliseconds: HOUR is 3,600,000 and DAY is 86,400,000, both within int range.
     */
    private static final int SECOND = 1000;
    private static final int MINUTE = 60 * SECOND;
    private static final int HOUR = 60 * MINUTE;
    private static final int DAY = 24 * HOUR;
    private RelativeLayout timer_rl;

    /**
     * Resets the round: clears the selection, deals a new shuffled layout and shows a loading
     * dialog for LuckToEarnApplication.LoadingPopup milliseconds.
     */
    public void refresh() {
        // With the tag cleared, continue shows "Select Your Card" until a new card is picked.
        img_sel_card.setTag(null);
        img_sel_card.setImageResource(R.drawable.default_card);
        shuffleCards();
        final CatLoadingView loader=new CatLoadingView();
        loader.show(getFragmentManager(), "");
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Dismisses only if the dialog is still attached; dismissAllowingStateLoss lets it
                // close even after the host has saved its state.
                if (loader.isAdded()) {
                    loader.dismissAllowingStateLoss();
                }

            }
        };
        // The Handler posts to the looper of the calling thread, which is the main thread when
        // refresh runs from onCreateView.
        new Handler().postDelayed(r, LuckToEarnApplication.LoadingPopup);

    }

    private void updateTime() {
        Utils.getServerTime(getContext(), new Utils.IUpdateServerTime() {
            @Override
            public void serverTime(String serverTime) {
                long timeStamp;
                // A null server time falls back to the device clock.
                if (serverTime == null) {
                    timeStamp = System.currentTimeMillis();
                } else {
                    timeStamp = Utils.getDateFullString(serverTime);
                }
                long lastPlayTime = cardPref.getLastPlayedTime();
                // The remaining wait is the allowed gap minus the time since the last play, and
                // under 100 ms counts as over. With a 60,000 ms gap and 59,950 ms elapsed, 50
                // remains, so the attempt is cleared and both overlays are hidden.
                if ((CardPref.nextSlotOpenDiffrence - (timeStamp - lastPlayTime)) < 100) {
                    cardPref.setClearAttempt();
                    timer_rl.setVisibility(View.GONE);
                    block_bg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sec_card_layout, container, false);
        img_card_1 = v.findViewById(R.id.img_card_1);
        img_card_2 = v.findViewById(R.id.img_card_2);
        img_card_3 = v.findViewById(R.id.img_card_3);
        img_card_4 = v.findViewById(R.id.img_card_4);
        img_card_5 = v.findViewById(R.id.img_card_5);
        img_card_6 = v.findViewById(R.id.img_card_6);
        img_sel_card = v.findViewById(R.id.img_sel_card);

        btn_continue_up = v.findViewById(R.id.btn_continue_up);
        rl_free_optn = v.findViewById(R.id.rl_free_optn);
        btn_share = v.findViewById(R.id.btn_share);
        block_bg = v.findViewById(R.id.block_bg);
        tv_time = v.findViewById(R.id.tv_time);
        timer_rl = v.findViewById(R.id.timer_rl);

        img_card_1.setOnClickListener(this);
        img_card_2.setOnClickListener(this);
        img_card_3.setOnClickListener(this);
        img_card_4.setOnClickListener(this);
        img_card_5.setOnClickListener(this);
        img_card_6.setOnClickListener(this);
        btn_continue_up.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        // cardPref is set here for updateTime and startTimer, which read the last play time from
        // it.
        cardPref = CardPref.getInstance(getActivity());
        // refresh runs after every view lookup because it writes into the six card views and the
        // selection slot.
        refresh();
        return v;
    }

    /**
     * The listener is set on the field directly and the text goes into the arguments under "msg".
     */
    public static CardSecondFragment newInstance(String text, CardSecListener mInterfaceRes) {
        CardSecondFragment f = new CardSecondFragment();
        f.interfaceRes = mInterfaceRes;
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onClick(View v) {
        // Each card view carries its Cards value as a tag set by setCardImages. Picking one copies
        // that tag and image into the selection slot.
        switch (v.getId()) {
            case R.id.img_card_1:
                Cards cards1 = (Cards) v.getTag();
                img_sel_card.setTag(cards1);
                img_sel_card.setImageResource(cards1.getImage());
                break;
            case R.id.img_card_2:
                Cards cards2 = (Cards) v.getTag();
                img_sel_card.setTag(cards2);
                img_sel_card.setImageResource(cards2.getImage());
                break;
            case R.id.img_card_3:
                Cards cards3 = (Cards) v.getTag();
                img_sel_card.setTag(cards3);
                img_sel_card.setImageResource(cards3.getImage());
                break;
            case R.id.img_card_4:
                Cards cards4 = (Cards) v.getTag();
                img_sel_card.setTag(cards4);
                img_sel_card.setImageResource(cards4.getImage());
                break;
            case R.id.img_card_5:
                Cards cards5 = (Cards) v.getTag();
                img_sel_card.setTag(cards5);
                img_sel_card.setImageResource(cards5.getImage());
                break;
            case R.id.img_card_6:
                Cards cards6 = (Cards) v.getTag();
                img_sel_card.setTag(cards6);
                img_sel_card.setImageResource(cards6.getImage());
                break;
            case R.id.btn_continue_up:
                // With no card picked, a toast is shown and the screen stays put; the listener is
                // called only with a real selection.
                if (img_sel_card.getTag() == null) {
                    Toast.makeText(getContext(), "Select Your Card", Toast.LENGTH_LONG).show();
                    break;
                }
                interfaceRes.moveToThirdScreen((Cards) img_sel_card.getTag());
                break;
            case R.id.btn_share:
                ShareUtils.shareWhatapp(getActivity());
                // The overlays are hidden on a timer after the share call returns, whether or not
                // the share went through.
                removeBlockScreen();
                break;

        }
    }

    /**
     * Hides the free-option row and the blocking background 20,000 ms (20 seconds) after being
     * called.
     */
    private void removeBlockScreen() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                rl_free_optn.setVisibility(View.GONE);
                block_bg.setVisibility(View.GONE);

            }
        };
        new Handler().postDelayed(r, 20000);
    }

    private void shuffleCards() {
        setCardImages(shuffleArray(cardCodes));
    }

    /**
     * The array index picks the view: index 0 goes to img_card_1 and index 5 to img_card_6. Each
     * view gets both the card image and the Cards tag that onClick reads back.
     */
    private void setCardImages(int[] codes) {
        for (int counter = 0; counter < codes.length; counter++) {
            int code = codes[counter];
            if (counter == 0) {
                Cards cards = getCard(code);
                img_card_1.setImageResource(cards.getImage());
                img_card_1.setTag(cards);
            }
            if (counter == 1) {
                Cards cards = getCard(code);
                img_card_2.setImageResource(cards.getImage());
                img_card_2.setTag(cards);
            }
            if (counter == 2) {
                Cards cards = getCard(code);
                img_card_3.setImageResource(cards.getImage());
                img_card_3.setTag(cards);
            }
            if (counter == 3) {
                Cards cards = getCard(code);
                img_card_4.setImageResource(cards.getImage());
                img_card_4.setTag(cards);
            }
            if (counter == 4) {
                Cards cards = getCard(code);
                img_card_5.setImageResource(cards.getImage());
                img_card_5.setTag(cards);
            }
            if (counter == 5) {
                Cards cards = getCard(code);
                img_card_6.setImageResource(cards.getImage());
                img_card_6.setTag(cards);
            }
        }
    }

    private Cards getCard(int code) {
        // Maps codes 1 to 6 to six distinct cards; any other code falls through to HEART_QUEEN.
        return code == 1 ? Cards.SPADE_JACK : code == 2 ? Cards.SPADE_QUEEN : code == 3 ? Cards.SPADE_KING : code == 4 ? Cards.HEART_JACK : code == 5 ? Cards.HEART_KING : code == 6 ? Cards.HEART_QUEEN : Cards.HEART_QUEEN;
    }

    /**
     * Fisher–Yates shuffle: walking from the last index down to 1, each slot swaps with a random
     * index from 0 to i inclusive. For six codes that is five swaps. The input array is changed in
     * place and then returned.
     */
    private int[] shuffleArray(int[] ar) {
        Random rnd = ThreadLocalRandom.current();
        for (int i = ar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            int temp = ar[index];
            ar[index] = ar[i];
            ar[i] = temp;
        }
        return ar;
    }

    public interface CardSecListener {
        void moveToThirdScreen(Cards cards);
    }

    private void startTimer() {
        // The last play time is read before the server call, so the countdown uses the value
        // stored at that moment.
        final long lastPlayTime = cardPref.getLastPlayedTime();
        Utils.getServerTime(getContext(), new Utils.IUpdateServerTime() {
            @Override
            public void serverTime(String serverTime) {
                long timeStamp;
                if (serverTime == null) {
                    timeStamp = System.currentTimeMillis();
                } else {
                    timeStamp = Utils.getDateFullString(serverTime);
                }
                // Milliseconds left until the next attempt; the same under-100 rule as updateTime
                // decides whether the wait is already over.
                long remaining = CardPref.nextSlotOpenDiffrence - (timeStamp - lastPlayTime);
                if ((remaining) < 100) {
                    cardPref.setClearAttempt();
                    timer_rl.setVisibility(View.GONE);
                    block_bg.setVisibility(View.GONE);
                    return;
                }

                // Counts down the remaining milliseconds, calling onTick about once per second.
                CountDownTimer countDownTimer = new CountDownTimer(remaining, SECOND) {

                    public void onTick(long millisUntilFinished) {
                        // Builds "HH : MM : SS" by taking whole hours, then whole minutes, then
                        // whole seconds from what is left. For 3,725,000 ms: 1 hour leaves
                        // 125,000, 2 minutes leave 5,000 and 5 seconds remain, giving "01 : 02 :
                        // 05".
                        StringBuffer text = new StringBuffer("");
                        if (millisUntilFinished > HOUR) {
                            long hour = (millisUntilFinished / HOUR);
                            // Values under 10 get a leading zero, so every field is two digits
                            // wide until hours reach 100.
                            if (hour < 10) {
                                text.append("0" + hour).append(" : ");
                            } else {
                                text.append(hour).append(" : ");
                            }
                            millisUntilFinished = (millisUntilFinished % HOUR);
                        } else {
                            text.append("00").append(" : ");
                        }
                        if (millisUntilFinished > MINUTE) {
                            long min = (millisUntilFinished / MINUTE);
                            if (min < 10) {
                                text.append("0" + min).append(" : ");
                            } else {
                                text.append(min).append(" : ");
                            }
                            millisUntilFinished = (millisUntilFinished % MINUTE);
                        } else {
                            text.append("00").append(" : ");
                        }
                        if (millisUntilFinished > SECOND) {
                            long sec = (millisUntilFinished / SECOND);
                            if (sec < 10) {
                                text.append("0" + sec);
                            } else {
                                text.append(sec);
                            }
                        } else {
                            text.append("00");
                        }
                        tv_time.setText(text);
                    }

                    // When the countdown ends, both overlays are hidden and the stored attempt is
                    // cleared, the same as the early exit above.
                    public void onFinish() {
                        timer_rl.setVisibility(View.GONE);
                        block_bg.setVisibility(View.GONE);
                        cardPref.setClearAttempt();
                    }
                };
                countDownTimer.start();
            }
        });

    }
}
