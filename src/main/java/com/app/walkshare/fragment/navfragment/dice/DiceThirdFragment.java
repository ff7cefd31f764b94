/*
 * Runs the last round of the dice game, where two animated wheels spin and then stop. The round is
 * won only when both wheels stop on the same index and the first wheel's image tag equals the tag
 * of the dice held in DiceFragment.dice. A tap on tab_to_spin starts the wheels and posts a
 * delayed second call to startStopMachine, so one method both starts and settles a spin, switching
 * on isStarted. Wheel images reach the screen through the activity's UI thread. Each settled spin
 * records a win or loss in WinPref, shows a result dialog, counts an attempt in DicePref and shows
 * an ad.
 */
package com.app.walkshare.fragment.navfragment.dice;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.adsWrapper.InstaAdBridge;
import com.app.walkshare.application.LuckToEarnApplication;
import com.app.walkshare.dialog.WinDialogClass;
import com.app.walkshare.fragment.navfragment.DiceFragment;
import com.app.walkshare.prefs.DicePref;
import com.app.walkshare.prefs.WinPref;
import com.app.walkshare.view.SlotMachine.Wheel;

import java.util.Random;

public class DiceThirdFragment extends Fragment implements View.OnClickListener {
    public static final Random RANDOM = new Random();
    private Button tab_to_spin;
    private ImageView selectedCard;
    private DiceThirdListener interfaceRes;

    private Button btn_continue_up;
    private Wheel wheel1;
    private Wheel wheel2;
    private ImageView img1;
    private ImageView img2;
    /**
     * True from the moment both wheels start until they are stopped; it chooses between start and
     * stop in startStopMachine and makes late wheel images be ignored.
     */
    private boolean isStarted;
    private Handler handler = new Handler();
    private TextView tv_status;
    private DicePref dicePref;

    /**
     * Scales a uniform double in [0, 1) onto the span and truncates it, so the result runs from
     * lower up to upper minus one; for lower 150, upper 400 and a draw of 0.5 it gives 125 + 150 =
     * 275.
     */
    public static long randomLong(long lower, long upper) {
        return (long)(RANDOM.nextDouble()*(upper-lower))+lower;
    }

    public DiceThirdFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_third_dice_layout, container, false);
        btn_continue_up = v.findViewById(R.id.btn_continue_up);
        btn_continue_up.setOnClickListener(this);
        selectedCard = v.findViewById(R.id.selectedCard);
        tab_to_spin = v.findViewById(R.id.tab_to_spin);
        tab_to_spin.setOnClickListener(this);
        img1 = v.findViewById(R.id.img1);
        img2 = v.findViewById(R.id.img2);
        tv_status = v.findViewById(R.id.tv_status);
        dicePref = DicePref.getInstance(getActivity());
        return v;
    }

    /**
     * Sets up a new round: shows the dice picked earlier, turns back on the spin button that
     * onClick disabled and clears the last result text.
     */
    public void loadPage() {
        selectedCard.setImageResource(DiceFragment.dice.getImage());
        tab_to_spin.setAlpha(1);
        tab_to_spin.setEnabled(true);
        tv_status.setText("");
    }

    /**
     * The new instance reports to the listener given here.
     */
    public static DiceThirdFragment newInstance(String text, DiceThirdListener diceThirdListener) {
        DiceThirdFragment f = new DiceThirdFragment();
        f.interfaceRes = diceThirdListener;
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_to_spin){
            // Disabling the button first keeps a second tap from starting new wheels while this
            // spin's delayed stop is still pending; only loadPage enables it again.
            tab_to_spin.setEnabled(false);
            tab_to_spin.setAlpha(0.5f);
            startStopMachine();
            final Runnable r = new Runnable() {
                public void run() {
                    startStopMachine();
                }
            };
            // After LoadingPopup milliseconds the same method runs with isStarted true, which
            // stops the wheels and scores the spin.
            handler.postDelayed(r, LuckToEarnApplication.LoadingPopup);
        } else if (v.getId() == R.id.btn_continue_up){
            interfaceRes.fromThirdListener(1);
        }
    }

    public interface DiceThirdListener {
        void fromThirdListener(int step);
    }

    /**
     * Leaving the screen mid-spin drops the delayed stop and stops the wheels unsettled, so nothing
     * calls back into a fragment that is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        if (isStarted) {
            wheel1.stopWheel();
            wheel2.stopWheel();
            isStarted = false;
        }
    }

    public void startStopMachine() {
        if(isStarted) {
            wheel1.stopWheel();
            wheel2.stopWheel();
            // Worked case: both wheels stopped at index 2 and img1's tag equal to the dice tag is
            // a win; equal indexes with another tag, or unequal indexes, are a loss.
            // WinDialogClass gets 1 for a win and 0 for a loss.
            if (wheel1.currentIndex == wheel2.currentIndex){
                if((int)(img1.getTag())==DiceFragment.dice.getTag()){
                    tv_status.setText("You Win");
                    WinPref.getInstance(getContext()).setDiceWin();
                    new WinDialogClass(getActivity(), 1, 4).show();
                } else {
                    tv_status.setText("You Lost");
                    WinPref.getInstance(getActivity()).setDiceLost();
                    new WinDialogClass(getActivity(), 0, 4).show();
                }
            } else {
                tv_status.setText("You Lost");
                WinPref.getInstance(getActivity()).setDiceLost();
                new WinDialogClass(getActivity(), 0, 4).show();
            }
            // Clearing the flag makes the next call start a fresh spin. The attempt is counted
            // whether the spin was won or lost.
            isStarted = false;
            dicePref.setIncreaseAttempt();
            showAds();
        } else {
            try {
                // Each wheel gets its own random value, from ranges 0–199 and 150–399 that
                // overlap. A late image may arrive after the fragment is detached, so the activity
                // is kept from now.
                final Activity activity = getActivity();
                wheel1 = new Wheel(new Wheel.WheelListener() {
                    @Override
                    public void newImage(final int img, int tag) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is checked on the UI thread, where the stop also runs,
                                // so an image queued before the stop cannot replace the one the
                                // result was judged on.
                                if (isStarted) {
                                    img1.setImageResource(img);
                                    img1.setTag(tag);
                                }
                            }
                        });
                    }
                }, 200, randomLong(0,200), true);
                wheel1.start();
                wheel2 = new Wheel(new Wheel.WheelListener() {

                    @Override
                    public void newImage(final int img, int tag) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Same guard as for img1.
                                if (isStarted) {
                                    img2.setImageResource(img);
                                    img2.setTag(tag);
                                }
                            }
                        });
                    }
                }, 200, randomLong(150,400), true);
                wheel2.start();
                isStarted = true;
            } catch (Exception e) {}
        }
    }

    private int randomNumberBetween(int tag) {
        Random random = new Random();
        int randoResult = random.nextInt(5) + 0;
        if (randoResult == (tag - 1)) {
            if ((tag - 1) == 0) {
                randoResult = 1;
            } else if ((tag - 1) == 5) {
                randoResult = 4;
            } else {
                randoResult = tag;
            }
        }
        return randoResult;
    }

    private void showAds() {
        InstaAdBridge.getInstance(getActivity()).showAds();
    }
}
