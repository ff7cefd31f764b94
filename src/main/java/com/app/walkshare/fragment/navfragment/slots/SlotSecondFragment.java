/*
 * Lets the player pick one of six slot cards laid out in a shuffled order and hands the chosen
 * Slots to the listener. Each refresh shuffles slotCodes in place and maps every code to a Slots
 * value. It puts that value on a card's image and tag, clears the current choice and shows a
 * loading dialog for LoadingPopup milliseconds. Tapping a card copies its tag onto img_sel_card.
 * Continue reads that tag back and either shows a toast when nothing is chosen or calls
 * moveToThirdScreen. The share button starts a share and, twenty seconds later, hides the
 * free-option panel and the blocking background.
 */
package com.app.walkshare.fragment.navfragment.slots;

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
import com.app.walkshare.model.CustomEnum.Slots;
import com.app.walkshare.prefs.CardPref;
import com.app.walkshare.prefs.SlotPref;
import com.app.walkshare.util.ShareUtils;
import com.app.walkshare.util.Utils;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class SlotSecondFragment extends Fragment implements View.OnClickListener {
    private Button btn_continue_up;
    private Button btn_share;
    private SlotSecListener interfaceRes;
    private ImageView img_sel_card, img_card_1, img_card_2, img_card_3, img_card_4, img_card_5, img_card_6;
    /**
     * Slot ids 1–6 as mapped by getSlot. shuffleArray permutes this array in place, so each
     * refresh starts from the previous order.
     */
    private int[] slotCodes = {1, 4, 3, 6, 2, 5};
    private ImageView img_header;
    private RelativeLayout rl_free_optn, block_bg;
    private RelativeLayout timer_rl;
    private TextView tv_time;
    private SlotPref slotPref;
    private static final int SECOND = 1000;
    private static final int MINUTE = 60 * SECOND;
    private static final int HOUR = 60 * MINUTE;
    private static final int DAY = 24 * HOUR;
    private TextView tv_select_mes;

    /**
     * Clearing the selected tag makes continue show the toast until a card is tapped again, so a
     * choice from the previous deal is never sent on.
     */
    public void refresh(){
        img_sel_card.setTag(null);
        img_sel_card.setImageResource(R.drawable.default_card);
        shuffleSlots();
        // The loader is shown right after the cards are dealt and is closed only by the delayed
        // runnable below.
        final CatLoadingView loader = new CatLoadingView();
        loader.show(getFragmentManager(), "");
        final Runnable r = new Runnable() {
            public void run() {
                // The check skips a loader that is no longer added when the delay ends;
                // dismissAllowingStateLoss lets the dismissal go ahead even after the host's state
                // has been saved.
                if (loader.isAdded()) {
                    loader.dismissAllowingStateLoss();
                }
            }
        };
        // A new Handler is made on each call, on the thread that calls refresh; when called from
        // onCreateView that is the main thread.
        new Handler().postDelayed(r, LuckToEarnApplication.LoadingPopup);
    }

    private void updateTime() {
        Utils.getServerTime(getContext(), new Utils.IUpdateServerTime() {
            @Override
            public void serverTime(String time) {
                long timeStamp = 0;
                if (time == null){
                    timeStamp = System.currentTimeMillis();
                } else {
                    timeStamp = Utils.getDateFullString(time);
                }
                long lastPlayTime = slotPref.getLastPlayedTime();
                long elapsed = timeStamp - lastPlayTime;
                long remaining = CardPref.nextSlotOpenDiffrence - elapsed;
                if (remaining < 100) {
                    slotPref.setClearAttempt();
                    timer_rl.setVisibility(View.GONE);
                    block_bg.setVisibility(View.GONE);
                }
            }
        });
    }

    private void startTimer() {
        long lastPlayTime = slotPref.getLastPlayedTime();
        Utils.getServerTime(getContext(), new Utils.IUpdateServerTime() {
            @Override
            public void serverTime(String time) {
                long timeStamp = 0;
                if (time == null){
                    timeStamp = System.currentTimeMillis();
                } else {
                    timeStamp = Utils.getDateFullString(time);
                }
                long elapsed = timeStamp - lastPlayTime;
                long remaining = CardPref.nextSlotOpenDiffrence - elapsed;
                if (remaining < 100) {
                    slotPref.setClearAttempt();
                    timer_rl.setVisibility(View.GONE);
                    block_bg.setVisibility(View.GONE);
                } else {
                    new CountDownTimer(remaining, SECOND) {

                        public void onTick(long millisUntilFinished) {
                            StringBuffer text = new StringBuffer("");
                            long diff = millisUntilFinished;
                            if (diff > HOUR) {
                                long hours = diff / HOUR;
                                if(hours < 10) {
                                    text.append("0" + hours).append(" : ");
                                } else {
                                    text.append(hours).append(" : ");
                                }

                                diff %= HOUR;
                            } else {
                                text.append("00").append(" : ");
                            }
                            if (diff > MINUTE) {
                                long minutes = diff / MINUTE;
                                if(minutes < 10) {
                                    text.append("0" + minutes).append(" : ");
                                } else {
                                    text.append(minutes).append(" : ");
                                }
                                diff %= MINUTE;
                            } else {
                                text.append("00").append(" : ");
                            }
                            if (diff > SECOND) {
                                long seconds = diff / SECOND;
                                if(seconds < 10) {
                                    text.append("0" + seconds);
                                } else {
                                    text.append(seconds);
                                }
                            } else {
                                text.append("00");
                            }
                            tv_time.setText(text);
                        }

                        public void onFinish() {
                            timer_rl.setVisibility(View.GONE);
                            block_bg.setVisibility(View.GONE);
                            slotPref.setClearAttempt();

                        }
                    }.start();
                }
            }
        });
    }

    public SlotSecondFragment() {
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
        img_header = v.findViewById(R.id.img_header);
        tv_time = v.findViewById(R.id.tv_time);
        tv_select_mes = v.findViewById(R.id.tv_time);
        timer_rl = v.findViewById(R.id.timer_rl);
        img_card_1.setOnClickListener(this);
        img_card_2.setOnClickListener(this);
        img_card_3.setOnClickListener(this);
        img_card_4.setOnClickListener(this);
        img_card_5.setOnClickListener(this);
        img_card_6.setOnClickListener(this);
        btn_continue_up.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        slotPref = SlotPref.getInstance(getActivity());
        img_header.setImageResource(R.drawable.slotsecscreenhed);
        // Dealing here gives every card a Slots tag before any tap, and the card case of onClick
        // relies on that tag.
        refresh();
        tv_select_mes.setText("Select your slot and press continue");
        return v;
    }

    /**
     * The listener is kept in a field, not in the arguments Bundle; onClick calls
     * moveToThirdScreen on it.
     */
    public static SlotSecondFragment newInstance(String text, SlotSecListener slotSecListener) {
        SlotSecondFragment f = new SlotSecondFragment();
        f.interfaceRes = slotSecListener;
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_card_1:
            case R.id.img_card_2:
            case R.id.img_card_3:
            case R.id.img_card_4:
            case R.id.img_card_5:
            case R.id.img_card_6:
                // The card tags are set by setSlotImages. Copying the Slots onto img_sel_card is
                // what continue later reads.
                Slots slot = (Slots) v.getTag();
                img_sel_card.setTag(slot);
                img_sel_card.setImageResource(slot.getImage());
                break;
            case R.id.btn_continue_up:
                // A null tag means no card has been tapped since the last refresh.
                if(img_sel_card.getTag()==null){
                    Toast.makeText(getContext(),"Select Your Slot",Toast.LENGTH_LONG).show();
                } else {
                    interfaceRes.moveToThirdScreen((Slots)(img_sel_card.getTag()));
                }
                break;
            case R.id.btn_share:
                // The overlays are hidden on a timer that starts when the share is launched,
                // whether or not anything is actually sent.
                ShareUtils.shareWhatapp(getActivity());
                removeBlockScreen();
                break;
        }
    }

    /**
     * Hides the free-option panel and the blocking background 20000 ms, that is 20 seconds, after
     * the call; each call posts its own runnable on a new Handler.
     */
    private void removeBlockScreen(){
        final Runnable r = new Runnable() {
            public void run() {
                rl_free_optn.setVisibility(View.GONE);
                block_bg.setVisibility(View.GONE);
            }
        };
        new Handler().postDelayed(r, 20000);
    }

    public interface SlotSecListener {
        void moveToThirdScreen(Slots data);
    }

    private void shuffleSlots() {
        setSlotImages(shuffleArray(slotCodes));
    }

    /**
     * The position in codes decides the card: index 0 goes to img_card_1, on through index 5 to
     * img_card_6, and each card gets both the image and the Slots tag. With codes {4, 1, 3, 6, 2,
     * 5}, card 1 shows STRAWBERRY and card 2 shows GRAPES. Entries past the sixth are ignored.
     */
    private void setSlotImages(int[] codes) {
        for (int counter = 0; counter < codes.length; counter++) {
            final int code = codes[counter];
            if (counter == 0) {
                Slots slot = getSlot(code);
                img_card_1.setImageResource(slot.getImage());
                img_card_1.setTag(slot);
            }
            if (counter == 1) {
                Slots slot = getSlot(code);
                img_card_2.setImageResource(slot.getImage());
                img_card_2.setTag(slot);
            }
            if (counter == 2) {
                Slots slot = getSlot(code);
                img_card_3.setImageResource(slot.getImage());
                img_card_3.setTag(slot);
            }
            if (counter == 3) {
                Slots slot = getSlot(code);
                img_card_4.setImageResource(slot.getImage());
                img_card_4.setTag(slot);
            }
            if (counter == 4) {
                Slots slot = getSlot(code);
                img_card_5.setImageResource(slot.getImage());
                img_card_5.setTag(slot);
            }
            if (counter == 5) {
                Slots slot = getSlot(code);
                img_card_6.setImageResource(slot.getImage());
                img_card_6.setTag(slot);
            }
        }
    }

    /**
     * Codes 1 to 6 map to GRAPES, BANANA, LEAF, STRAWBERRY, WATER and STAR in that order; any
     * other code also gives STAR, so the result is never null.
     */
    private Slots getSlot(int code) {
        return code == 1 ? Slots.GRAPES : code == 2 ? Slots.BANANA :
                code == 3 ? Slots.LEAF : code == 4 ? Slots.STRAWBERRY : code == 5 ? Slots.WATER :
                    code == 6 ? Slots.STAR : Slots.STAR;
    }

    /**
     * A Fisher–Yates shuffle done in place: the array passed in is changed and returned, so the
     * next call starts from this order. For six entries it makes five swaps, with i going from 5
     * down to 1, and every order is equally likely.
     */
    private int[] shuffleArray(int[] ar) {
        Random rnd = ThreadLocalRandom.current();
        for (int i = ar.length - 1; i > 0; i--) {
            // nextInt(i + 1) can return i itself, so an entry may stay where it is; for i = 5 and
            // index 2, positions 2 and 5 trade values.
            int index = rnd.nextInt(i + 1);
            int a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
        return ar;
    }
}
