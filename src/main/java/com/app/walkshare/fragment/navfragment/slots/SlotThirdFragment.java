/*
 * A slot-machine round: a spin tap runs three wheels for five seconds, then stops them and judges
 * the result against the card picked elsewhere (SlotFragment.slots). startStopMachine starts or
 * stops depending on isStarted. onClick calls it once at once and once more through the handler
 * 5000 ms later. The wheel callbacks copy image and tag into three ImageViews on the UI thread. A
 * stop records a win or loss in WinPref, shows a dialog, counts the attempt in SlotPref and shows
 * an ad. loadPage resets the button and status for the next round, and the continue button reports
 * 1 to the listener.
 */
package com.app.walkshare.fragment.navfragment.slots;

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
import com.app.walkshare.dialog.WinDialogClass;
import com.app.walkshare.fragment.navfragment.SlotFragment;
import com.app.walkshare.prefs.SlotPref;
import com.app.walkshare.prefs.WinPref;
import com.app.walkshare.view.SlotMachine.Wheel;

import java.util.Random;

public class SlotThirdFragment extends Fragment implements View.OnClickListener {
    private Button tab_to_spin,btn_continue_up;
    private SlotPref slotPref;

    private ImageView selectedCard;
    private TextView tv_status;
    private Wheel wheel1;
    private Wheel wheel2;
    private Wheel wheel3;
    private ImageView img1, img2, img3;
    /**
     * True from the moment all three wheels start until the stop; it decides which branch
     * startStopMachine takes and gates the image callbacks.
     */
    private boolean isStarted;
    /**
     * Built with the fragment, so it posts to the looper of the thread that constructed it; the
     * delayed stop runs there.
     */
    private Handler handler = new Handler();
    /**
     * Set by newInstance on the new instance. Not static, so it keeps no gone screen alive.
     */
    private SlotThirdListener interfaceRes;

    /**
     * Truncates a uniform double from [0, max - min) and adds min, so results run from min to max
     * - 1; e.g. (150, 400) with 0.5 gives 125 + 150 = 275.
     */
    public static long randomLong(long min, long max) {
        return (long) (RANDOM.nextDouble() * (max - min)) + min;
    }

    /**
     * One generator shared by every instance and by the static randomLong.
     */
    public static final Random RANDOM = new Random();


    public interface SlotThirdListener {
        void fromThirdListener(int position);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views found below are used by loadPage and startStopMachine, so neither may run
        // before this method.
        View v = inflater.inflate(R.layout.fragment_third_slot_layout, container, false);
		btn_continue_up=v.findViewById(R.id.btn_continue_up);
        btn_continue_up.setOnClickListener(this);
        selectedCard = v.findViewById(R.id.selectedCard);
        tab_to_spin = v.findViewById(R.id.tab_to_spin);
        tab_to_spin.setOnClickListener(this);
        img1 = v.findViewById(R.id.img1);
        img2 = v.findViewById(R.id.img2);
        img3 = v.findViewById(R.id.img3);
        tv_status = v.findViewById(R.id.tv_status);

        // Kept for counting attempts when a spin stops; later getInstance calls return the same
        // object and ignore their context.
        slotPref = SlotPref.getInstance(getActivity());

        return v;
    }

    /**
     * Shows the chosen card and re-enables the spin button, which stays disabled from a tap until
     * this runs again.
     */
    public void loadPage() {
        selectedCard.setImageResource(SlotFragment.slots.getImage());
        tab_to_spin.setAlpha(1f);
        tab_to_spin.setEnabled(true);

        tv_status.setText("");
    }

    public static SlotThirdFragment newInstance(String text, SlotThirdListener slotThirdListener) {
        SlotThirdFragment f = new SlotThirdFragment();
        f.interfaceRes = slotThirdListener;

        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);
        return f;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_to_spin) {

            // With the button disabled, the posted runnable is the only second call, so a double
            // tap cannot stop the wheels early or start a spin twice.
            tab_to_spin.setEnabled(false);
            tab_to_spin.setAlpha(0.5f);
            startStopMachine();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    startStopMachine();

                }
            };

            // The second call finds isStarted true and takes the stop branch about five seconds
            // after the start.
            handler.postDelayed(r, 5000);


        } else if(v.getId() == R.id.btn_continue_up){
            // Continue reports position 1 to whoever passed the listener to newInstance.
            interfaceRes.fromThirdListener(1);
        }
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
            wheel3.stopWheel();
            isStarted = false;
        }
    }

    public void startStopMachine() {
        if (isStarted) {
            wheel1.stopWheel();
            wheel2.stopWheel();
            wheel3.stopWheel();
            // A win needs all three wheels on the same index and that symbol to match the chosen
            // card.
            if (wheel1.currentIndex == wheel2.currentIndex && wheel2.currentIndex == wheel3.currentIndex) {
                // Because all three indices are equal here, img1's tag stands for the whole row;
                // the tag is a boxed Integer set by the wheel callback and unboxed by the cast.
                if (((int) img1.getTag()) == SlotFragment.slots.getTag()) {
                    tv_status.setText("You Win");
                    WinPref.getInstance(getActivity()).setSlotWin();
                    new WinDialogClass(getActivity(), 1, 3).show();
                } else {
                    tv_status.setText("You Lost");
                    WinPref.getInstance(getActivity()).setSlotLost();
                    new WinDialogClass(getActivity(), 0, 3).show();
                }
            } else if (wheel1.currentIndex != wheel2.currentIndex && wheel2.currentIndex != wheel3.currentIndex && wheel1.currentIndex != wheel3.currentIndex) {
                // A mismatched triple and a partial match (the else below) both end as a loss,
                // with the same status text, WinPref write and dialog.
                tv_status.setText("You Lost");
                WinPref.getInstance(getActivity()).setSlotLost();
                new WinDialogClass(getActivity(), 0, 3).show();
            } else {
                tv_status.setText("You Lost");
                WinPref.getInstance(getActivity()).setSlotLost();
                new WinDialogClass(getActivity(), 0, 3).show();
            }
            // Cleared only after the result is read; image updates still queued on the UI thread
            // then see false and are dropped.
            isStarted = false;
            // Adds one to the per-cycle and lifetime counts in SlotPref and stamps the play time.
            slotPref.setIncreaseAttempt();

            showAds();
        } else {

            // Wheels are rebuilt on every spin, each with a fresh random last argument, e.g. 0 to
            // 199 here. A late image may arrive after the fragment is detached, so the activity is
            // kept from now.
            final Activity activity = getActivity();
            // Each listener hops to the UI thread with runOnUiThread before touching its
            // ImageView.
            wheel1 = new Wheel(new Wheel.WheelListener() {
                @Override
                public void newImage(final int img, final int tag) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Drops updates after the stop so the images and tags stay as they
                            // were when the result was judged.
                            if (isStarted) {
                                img1.setImageResource(img);
                                img1.setTag(tag);
                            }
                        }
                    });
                }
            }, 200, randomLong(0, 200));
            wheel1.start();
            wheel2 = new Wheel(new Wheel.WheelListener() {
                @Override
                public void newImage(final int img, final int tag) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isStarted) {
                                img2.setImageResource(img);
                                img2.setTag(tag);
                            }
                        }
                    });
                }
            }, 200, randomLong(150, 400));
            wheel2.start();
            wheel3 = new Wheel(new Wheel.WheelListener() {
                @Override
                public void newImage(final int img, final int tag) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isStarted) {
                                img3.setImageResource(img);
                                img3.setTag(tag);
                            }
                        }
                    });
                }
            }, 100, randomLong(75, 200));
            wheel3.start();
            // Set only after all three wheels run, so the next call takes the stop branch.
            isStarted = true;
        }
    }

    private int randomNumberBetween(int tag) {
        Random randomGenerator = new Random();

        int showMe = randomGenerator.nextInt(5) + 0;
        if (showMe == tag - 1) {
            if (tag - 1 == 0) {
                tag = 1;
            } else if (tag - 1 == 5) {
                tag = 4;
            }
        } else {
            tag = showMe;
        }
        return tag;
    }

    /**
     * Delegates to the ad singleton right after each finished spin.
     */
    private void showAds() {
        InstaAdBridge.getInstance(getActivity()).showAds();
    }
}
