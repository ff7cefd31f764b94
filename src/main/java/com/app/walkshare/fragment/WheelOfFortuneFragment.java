/*
 * Runs a number-guessing wheel game. The user picks a number from 1 to 12 in NumbersDialog, then
 * holds the spin button to fill a progress bar; releasing above 40 starts the WheelMenu rotation.
 * When the wheel reports a selection, the listener compares it with the picked number and shows a
 * win or lose dialog. It then charges 100 coins, updates the counters in AppDataPref and asks
 * HomeActivity to show ads. The fragment and the static dialog share the static views and
 * mSelectedNumber; the touch handler and the selection listener share the counter i and the
 * isRunning flag.
 */
package com.app.walkshare.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.walkshare.R;
import com.app.walkshare.activity.HomeActivity;
import com.app.walkshare.adsWrapper.AdsBridge;
import com.app.walkshare.adsWrapper.AdsType;
import com.app.walkshare.adsWrapper.VideoAdsStatusInterface;
import com.app.walkshare.application.LuckToEarnApplication;
import com.app.walkshare.dialog.AddCoinPopup;
import com.app.walkshare.prefs.AppDataPref;
import com.app.walkshare.prefs.WinPref;
import com.app.walkshare.util.CustomAnimation;
import com.app.walkshare.util.Utils;
import com.app.walkshare.wheelmenu.WheelMenu;
import com.roger.catloadinglibrary.CatLoadingView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Video ad callbacks from AdsBridge arrive through VideoAdsStatusInterface. They open or close a
 * FullScreenLoader and refresh the spin count shown on screen.
 */
public class WheelOfFortuneFragment extends Fragment implements VideoAdsStatusInterface {

    private int rotateSpeed = 0;
    private int thresholdRotateSpeed = 60;
    private ProgressBar progressBar;
    private TextView selectedPositionText;
    /**
     * Static so the static NumbersDialog can reach them through setSpinVisible. They point at the
     * views of the most recently created fragment.
     */
    private static Button spinButton;
    private static Button pickNumberButton;
    private static TextView btnQuestionMark;
    private static TextView text_coin_count;
    private WheelMenu wheelMenu;
    private View view;
    private static AppDataPref appDataPref;
    private static Activity context;
    /**
     * Holds the number picked in NumbersDialog (1 to 12), and it is the value the wheel result is
     * matched against. It is static so the static dialog can write it, and newInstance resets it
     * to 0 so each new fragment starts with no pick.
     */
    public static int mSelectedNumber = 0;
    /**
     * Controls the 10 ms progress fill loop. ACTION_UP sets it false so the loop's next tick stops
     * reposting, and that tick sets it back to true so the next press can run again.
     */
    private boolean isRunning = true;
    /**
     * A span in milliseconds, compared against the time since the last rotation in onCreateView.
     */
    private long time = 500;
    /**
     * Static window context for showLoader, set in onAttach so it is ready before any video
     * callback arrives.
     */
    private static Activity activity;

    /**
     * Resetting the static pick here also clears a number left over from an earlier fragment,
     * because the field outlives every instance.
     */
    public static WheelOfFortuneFragment newInstance() {
        WheelOfFortuneFragment fragment = new WheelOfFortuneFragment();
        mSelectedNumber = 0;
        return fragment;
    }

    public WheelOfFortuneFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These static fields are read later by setSpinVisible and by CustomDialogClass, which
        // reaches WinPref through context.
        context = getActivity();
        appDataPref = new AppDataPref(context);

        if (!appDataPref.getLastDate().equalsIgnoreCase(Utils.getDate())) {

        }
        view = inflater.inflate(R.layout.wheel_of_fortunr_frag, container, false);

        wheelMenu = view.findViewById(R.id.wheelMenu);
        spinButton = view.findViewById(R.id.imageView);
        pickNumberButton = view.findViewById(R.id.imageView1);
        btnQuestionMark = view.findViewById(R.id.btn_question_mark);
        text_coin_count = view.findViewById(R.id.text_coin_count);
        // AddCoinPopup shows itself; this fragment hears the video events.
        text_coin_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddCoinPopup(getContext(), getActivity(), WheelOfFortuneFragment.this,
                        AdsBridge.getInstance(getActivity(), WheelOfFortuneFragment.this));
            }
        });
        final TextView tv_today_life=view.findViewById(R.id.tv_today_life);
        // Remaining daily plays are perCount times typeAd, minus the google and flurry counts
        // stored so far. For example, 5 × 2 − (3 + 1) = 6. Each spin's increaseGoogle(1) lowers
        // the figure shown on the next load.
        int life= AppDataPref.perCount*AppDataPref.typeAd-(appDataPref.getGoogleCount()+appDataPref.getFlurryCount());
        tv_today_life.setText("Today Life : "+life);
        // This shows the raw coin count, but onResume soon replaces it with updateCoin's count
        // divided by 100.
        text_coin_count.setText("Spin : "+appDataPref.getCoinCount());
        btnQuestionMark.setText("Selected # ?");
        progressBar = view.findViewById(R.id.progress_bar);

        //the amount of divisions the wheel is split into
        wheelMenu.setDivCount(12);
        //set the image of the wheel
        wheelMenu.setWheelImage(R.drawable.wheel_of_fortune_ful);

        selectedPositionText = view.findViewById(R.id.selected_position_text);
        selectedPositionText.setText("selected: " + (wheelMenu.getSelectedPosition() + 1));

        Drawable draw = getActivity().getResources().getDrawable(R.drawable.customize_progress);
        progressBar.setProgressDrawable(draw);


        // Runs when WheelMenu reports a selection. It re-arms the spin controls, decides win or
        // lose, and records the cost of the spin.
        wheelMenu.setWheelChangeListener(new WheelMenu.WheelChangeListener() {


            @Override
            public void onSelectionChange(int selectedPosition) {

                // Re-enables the button that ACTION_UP disabled, and zeroes the bar and i so the
                // next press fills from the start.
                spinButton.setAlpha(1f);
                spinButton.setEnabled(true);
                isRunning = true;
                progressBar.setProgress(0);
                i = 0;

                // Positions are offset by one to match the 1 to 12 picks. For example, a pick of 7
                // wins only when selectedPosition is 6.
                if ((selectedPosition + 1) == mSelectedNumber) {
                    CustomDialogClass cdd = new CustomDialogClass(getActivity(), 1);
                    cdd.show();
                    // Both outcomes reload the wheel on dismiss. On a win, the try-again button
                    // also calls sedWinMail before dismissing.
                    cdd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ((HomeActivity) getActivity()).reloadWheel();
                        }
                    });
                } else {
                    CustomDialogClass cdd = new CustomDialogClass(getActivity(), 2);
                    cdd.show();
                    cdd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ((HomeActivity) getActivity()).reloadWheel();
                        }
                    });
                }
                // Restarts the pulsing that ACTION_DOWN cleared with clearAnimation.
                CustomAnimation.setAlphaAnimation(1.0f, 0.6f, 1000, Animation.INFINITE, false, spinButton);
                // One spin costs 100 coins, which is why updateCoin divides the stored count by
                // 100 to show spins left.
                appDataPref.decreaseCoin(100);
                // Stored so onCreateView can compare the elapsed time against the time field.
                appDataPref.saveLastRotateTime(System.currentTimeMillis());
                appDataPref.increaseGoogle(1);

                // Records today's date, which onCreateView compares with Utils.getDate().
                appDataPref.setLastDate();
                ((HomeActivity) getActivity()).showAds();
            }
        });

        setOnTouchListener();
        CustomAnimation.setAlphaAnimation(1.0f, 0.6f, 1000, Animation.INFINITE, false, spinButton);
        if(System.currentTimeMillis() - appDataPref.getLastRotateCount() < time) {
        }

        // A loading popup covers the screen for LuckToEarnApplication.LoadingPopup milliseconds.
        // The isAdded check skips dismissal if the popup is already gone, and
        // dismissAllowingStateLoss avoids an exception if the activity state has already been
        // saved.
        final CatLoadingView loader = new CatLoadingView();
        loader.show(getFragmentManager(), "");
        Runnable r = new Runnable() {
            public void run() {
                if (loader.isAdded()) {
                    loader.dismissAllowingStateLoss();
                }
            }
        };
        new Handler().postDelayed(r, LuckToEarnApplication.LoadingPopup);
        return view;
    }

    /**
     * Called from NumbersDialog after a pick: it swaps the pick button for the spin button and
     * shows the chosen number. It works through the static view fields, so it acts on the most
     * recently created fragment's views.
     */
    private static void setSpinVisible() {
        spinButton.setVisibility(View.VISIBLE);
        pickNumberButton.setVisibility(View.GONE);
        btnQuestionMark.setText("Selected # " + mSelectedNumber);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCoin();
    }

    /**
     * Integer division drops any remainder, so 250 coins shows "Spin : 2".
     */
    public void updateCoin() {
        text_coin_count.setText("Spin : "+appDataPref.getCoinCount()/100);
    }

    /**
     * Progress value shared by the touch handler, the fill loop and the selection listener. It
     * cycles 1 to 100, because reaching 100 resets it to 0 before the next increment.
     */
    int i = 0;

    /**
     * Wires both buttons: spin reacts to press and release for the hold-to-power bar, and pick
     * opens NumbersDialog.
     */
    private void setOnTouchListener() {
        spinButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press stops the pulse, advances the bar one step, and starts a loop
                        // that adds one every 10 ms. At that rate a full 1 to 100 cycle takes
                        // about one second, so the user must release while the bar is above 40.
                        spinButton.clearAnimation();
                        if (i == 100)
                            i = 0;
                        i++;
                        Log.d("i : ", "" + i);
                        progressBar.setProgress(i);
                        // fill the bar in a loop while the button is held down
                        progressBar.postDelayed(new Runnable() {
                            public void run() {
                                if (isRunning) {
                                    // Reposting before updating keeps the loop ticking every 10 ms
                                    // until a tick finds isRunning false.
                                    progressBar.postDelayed(this, 10);
                                    if (i == 100)
                                        i = 0;
                                    i++;
                                    Log.d("i : ", "" + i);
                                    progressBar.setProgress(i);
                                } else {
                                    isRunning = true;
                                }
                            }
                        }, 10);
                        break;

                    case MotionEvent.ACTION_UP:
                        // For example, a release at 55 starts the rotation and locks the button,
                        // while a release at 30 zeroes the bar and shows the hint toast.
                        if (progressBar.getProgress() > 40) {
                            wheelMenu.startRotatingWheel(wheelMenu);
                            spinButton.setEnabled(false);
                            isRunning = false;
                        } else {
                            progressBar.setProgress(0);
                            i = 0;
                            isRunning = false;
                            Toast.makeText(getActivity(), "Press again to rotate, bar must be greater than 40%.",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own press handling
                // still runs.
                return false;
            }
        });

        pickNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNumbersDialog();
            }
        });
    }

    /**
     * A static nested DialogFragment, so it holds no reference to a fragment instance and reaches
     * the game only through the static fields. Each of its twelve buttons stores its number,
     * closes the dialog, and reveals the spin button.
     */
    public static class NumbersDialog extends DialogFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // No-frame translucent style, so the number grid from dialog_numbers fills the screen
            // without a title bar.
            setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.dialog_numbers, container, false);
            Button btn1 = v.findViewById(R.id.btn1);
            Button btn2 = v.findViewById(R.id.btn2);
            Button btn3 = v.findViewById(R.id.btn3);
            Button btn4 = v.findViewById(R.id.btn4);
            Button btn5 = v.findViewById(R.id.btn5);
            Button btn6 = v.findViewById(R.id.btn6);
            Button btn7 = v.findViewById(R.id.btn7);
            Button btn8 = v.findViewById(R.id.btn8);
            Button btn9 = v.findViewById(R.id.btn9);
            Button btn10 = v.findViewById(R.id.btn10);
            Button btn11 = v.findViewById(R.id.btn11);
            Button btn12 = v.findViewById(R.id.btn12);

            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 1;
                    dismiss();
                    setSpinVisible();
                }
            });
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 2;
                    dismiss();
                    setSpinVisible();
                }
            });
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 3;
                    dismiss();
                    setSpinVisible();
                }
            });
            btn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 4;
                    dismiss();
                    setSpinVisible();
                }
            });
            btn5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 5;
                    dismiss();
                    setSpinVisible();
                }
            });
            btn6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 6;
                    dismiss();
                    setSpinVisible();
                }
            });
            btn7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 7;
                    dismiss();
                    setSpinVisible();
                }
            });
            btn8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 8;
                    dismiss();
                    setSpinVisible();
                }
            });
            btn9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 9;
                    dismiss();
                    setSpinVisible();
                }
            });
            btn10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 10;
                    dismiss();
                    setSpinVisible();
                }
            });
            btn11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 11;
                    dismiss();
                    setSpinVisible();
                }
            });
            btn12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedNumber = 12;
                    dismiss();
                    setSpinVisible();
                }
            });

            return v;
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
        }
    }

    /**
     * Shows NumbersDialog through this fragment's manager under the tag "ProgressDialog".
     */
    public void showNumbersDialog() {
        NumbersDialog dialogFragment = new NumbersDialog();
        dialogFragment.show(getFragmentManager(), "ProgressDialog");
    }

    /**
     * Result popup: v equal to 1 builds the win layout, and any other value builds the loss
     * layout. The dismiss listeners set by the caller reload the wheel through HomeActivity.
     */
    public class CustomDialogClass extends Dialog {

        public Activity c;
        public Dialog d;
        public Button yes, no;
        int v = 2;

        public CustomDialogClass(Activity a, int v) {
            super(a);
            c = a;
            this.v = v;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The window feature is requested before setContentView; Android requires this order,
            // or it throws an exception.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.lose_win_layout);
            Button btnTryAgain = findViewById(R.id.btntryagain);
            TextView head = findViewById(R.id.head);
            TextView message = findViewById(R.id.message);
            Button amount = findViewById(R.id.amount);
            RelativeLayout main = findViewById(R.id.main);
            // A win shows LuckToEarnApplication.wheelAmount on the congrats background and records
            // the win in WinPref.
            if (v == 1) {
                amount.setText("+" + LuckToEarnApplication.wheelAmount + "rs");
                main.setBackgroundResource(R.drawable.congrats_popup);
                WinPref.getInstance(context).setWheelWin();
            } else {
                main.setBackgroundResource(R.drawable.sorry_popup);
                // A loss shows the deduction only when WinPref already holds a positive wheel
                // amount; otherwise the amount text is left blank.
                if (WinPref.getInstance(getContext()).getWheelAmount() > 0)
                    amount.setText("-" + LuckToEarnApplication.wheelAmountLoss + "rs");
                else
                    amount.setText("");
                WinPref.getInstance(context).setWheelLost();
            }
            btnTryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a win also triggers sedWinMail on HomeActivity. Either way, dismiss
                    // then fires the reload listener.
                    if (v == 1) {
                        ((HomeActivity) getActivity()).sedWinMail();
                    }
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onVideoStarted(AdsType adsType) {
        // Covers the screen while the video starts. A load, failure or cancel callback closes the
        // loader.
        showLoader();
    }

    @Override
    public void onVideoComplete(AdsType adsType) {

        // Refreshes the spin count on screen once the video completes.
        updateCoin();
    }

    @Override
    public void onVideoLoaded(AdsType adsType) {
        hideLoader();
    }

    @Override
    public void onVideoFailed(AdsType adsType) {
        // A failed video also refreshes the count before the loader is closed.
        updateCoin();
        hideLoader();
    }

    @Override
    public void onVideoCancel(AdsType adsType) {
        hideLoader();
    }

    /**
     * Created on onVideoStarted and closed on onVideoLoaded, onVideoFailed or onVideoCancel.
     */
    public FullScreenLoader loader;

    /**
     * Builds a new loader on the static activity each time, replacing the previous reference. Only
     * the newest loader can then be closed by hideLoader.
     */
    public void showLoader() {
        loader = new FullScreenLoader(activity ,1);
            loader.show();
    }

    /**
     * Does nothing when no loader exists or it is not showing, so it can run before showLoader or
     * more than once.
     */
    public void hideLoader() {
        Log.d("hideLoader", "hideLoader");
        if (loader != null && loader.isShowing()) {
            loader.closeDialog();
            Log.d("hideLoader2", "hideLoader2");
        }
    }

    /**
     * Transparent full-width dialog with a spinning indicator from loader_full, shown while a
     * video ad loads.
     */
    public class FullScreenLoader extends Dialog {

        public Dialog d;
        int v = 2;
        AVLoadingIndicatorView indicator;
        public Button yes, no;

        public FullScreenLoader(Context a, int v) {
            super(a);
            this.v=v;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.loader_full);

            indicator = findViewById(R.id.avi);
            indicator.show();

        }

        /**
         * The indicator is found in onCreate, so this works only after the dialog has been shown;
         * hideLoader checks isShowing before calling it.
         */
        public void closeDialog() {
            indicator.hide();
            dismiss();
        }
    }
}
