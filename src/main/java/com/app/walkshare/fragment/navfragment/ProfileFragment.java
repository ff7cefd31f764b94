/*
 * Builds the profile screen from stored preferences. onCreateView reads win and loss counts from
 * WinPref and the name, picture and sharing flags from AppDataPref, then fills the earnings texts
 * and progress bar in one pass. Two share rows send the text from shareText to a fixed app
 * package. Each share disables and dims its row, and a share that starts also stores a flag so the
 * row stays disabled on later visits. The view is kept in a field because the share methods look
 * up their rows through it after onCreateView returns.
 */
package com.app.walkshare.fragment.navfragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.adsWrapper.AdsType;
import com.app.walkshare.adsWrapper.VideoAdsStatusInterface;
import com.app.walkshare.application.LuckToEarnApplication;
import com.app.walkshare.fragment.BaseFragment;
import com.app.walkshare.prefs.AppDataPref;
import com.app.walkshare.prefs.WinPref;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment extends BaseFragment implements VideoAdsStatusInterface {
    private TextView spin_wheel_money, card_amount, slot_amount, dice_amount;
    AppDataPref appDataPref;
    WinPref winPref;
    View view;

    /**
     * Picks the share message by the app type from LuckToEarnApplication. The comparison ignores
     * case, and any type that matches no branch gets the final default text. ShareUtils sends it
     * too.
     */
    public static String shareText() {
        String name = LuckToEarnApplication.getAppType();
        if (LuckToEarnApplication.bitCoinApp.equalsIgnoreCase(name)) {
            return "Great!!! Free bitcoin \n https://play.google.com/store/apps/details?id=com.application.eragetbitcoinfree";
        } else if (LuckToEarnApplication.paytmApp.equalsIgnoreCase(name)) {
            return "Great!!! Free paytm cash daily  \n https://play.google.com/store/apps/details?id=com.application.getfreepaytmcashnew";
        } else if (LuckToEarnApplication.paytmAppNew.equalsIgnoreCase(name)) {
            return "Great!!! Free paytm cash daily  \n https://play.google.com/store/apps/details?id=com.application.getfreepaytmcash";
        } else if (LuckToEarnApplication.onlineCash.equalsIgnoreCase(name)) {
            return "Great!!! Free paytm cash daily  \n https://play.google.com/store/apps/details?id=com.application.getfreeonlinecash";
        } else {
            return "Great!!! Free bitcoin \n https://play.google.com/store/apps/details?id=com.application.getfreepaytmcash";
        }
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_view_pager_layout, container, false);
        appDataPref = new AppDataPref(getActivity());
        winPref = WinPref.getInstance(getActivity());
        spin_wheel_money = view.findViewById(R.id.spin_wheel_money);
        card_amount = view.findViewById(R.id.card_amount);
        slot_amount = view.findViewById(R.id.slot_amount);
        dice_amount = view.findViewById(R.id.dice_amount);

        // Win count times the app's per-win amount, less 10 for each loss, so the result can be
        // negative: with wheelAmount 5, 3 wins and 2 losses give 15 - 20 = -5. Slot and dice below
        // follow the same rule.
        int spinAmount = winPref.getWheelWin() * LuckToEarnApplication.wheelAmount - (winPref.getWheelLost() * 10);
        spin_wheel_money.setText(spinAmount + "");

        // Card earnings are the stored card win value as it is, with no per-win amount and no loss
        // deduction.
        int cardAmount = winPref.getCardWin();
        card_amount.setText(cardAmount + "");

        int slotAmount = (winPref.getSlotWin() * LuckToEarnApplication.slotAmount) - (winPref.getSlotLost() * 10);
        slot_amount.setText(slotAmount + "");

        int diceAmount = (winPref.getDiceWin() * LuckToEarnApplication.diceAmount) - (winPref.getDiceLost() * 10);
        dice_amount.setText(diceAmount + "");

        // Only the card value feeds the heading, the percentage and the progress bar; the spin,
        // slot and dice values appear only in their own fields.
        int totalAmount = cardAmount;

        ((TextView) view.findViewById(R.id.txt_name)).setText("Hey " + appDataPref.getName());
        ((TextView) view.findViewById(R.id.your_earn)).setText("Your Earnings (" + totalAmount + "Rs)");
        // Integer division halves the total and drops any remainder, so a total of 45 shows 22%;
        // the progress bar gets the same halved value.
        int amountPrcnt = totalAmount / 2;
        ((TextView) view.findViewById(R.id.txt_total_money)).setText("You've reached " + amountPrcnt + "% of your payment threshold");
        ProgressBar progress_bar = view.findViewById(R.id.progress_bar);
        progress_bar.setProgress((totalAmount / 2));

        ImageLoader imageLoader = ImageLoader.getInstance();

        LinearLayout whatapp = view.findViewById(R.id.whatapp);
        whatapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWhatapp();
                // decGoogle runs on every tap, whether or not the share activity could be started.
                appDataPref.decGoogle();
            }
        });
        LinearLayout facebook = view.findViewById(R.id.facebook);
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTextUrl();
                appDataPref.decGoogle();
            }
        });

        LinearLayout lladdcoin = view.findViewById(R.id.lladdcoin);
        // The add-coin row is always hidden on this screen.
        lladdcoin.setVisibility(View.GONE);


        // ImageLoader fetches the stored picture address in the background and sets it on the
        // round image view when it arrives.
        imageLoader.displayImage(appDataPref.getProfilePic(), (CircleImageView) view.findViewById(R.id.img_profile_pic));

        LinearLayout waLinearLayout = view.findViewById(R.id.whatapp);
        LinearLayout faLinearLayout = view.findViewById(R.id.facebook);


        // A stored sharing flag keeps its row disabled and at 0.7 alpha each time the view is
        // rebuilt; the flag is set only when a share activity starts.
        if (appDataPref.getWhatsAppSharingStatus()) {
            waLinearLayout.setEnabled(false);
            waLinearLayout.setAlpha(0.7f);
        }
        if (appDataPref.getFaceBookSharingStatus()) {
            faLinearLayout.setEnabled(false);
            faLinearLayout.setAlpha(0.7f);
        }
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the share text with a subject through a chooser limited to one app package, then
     * disables its row whatever the outcome.
     */
    private void shareTextUrl() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        // setPackage limits the target to that single app package.
        share.setPackage("com.facebook.katana");
        // Add data to the intent, the receiving app will decide what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, "Great!!!");

        share.putExtra(Intent.EXTRA_TEXT, shareText());
        try {
            // Request code 12 is shared with shareWhatapp, and onActivityResult only passes
            // results to super, so the outcome is never checked; the flag is set as soon as the
            // start call returns.
            startActivityForResult(Intent.createChooser(share, "Share link!"), 12);
            appDataPref.setFaceBookSharingDone(true);
        } catch (ActivityNotFoundException ex) {

        }

        // The row is disabled even if starting failed; in that case the flag stays unset, so the
        // row is enabled again the next time the view is built.
        LinearLayout facebookRow = view.findViewById(R.id.facebook);
        facebookRow.setEnabled(false);
        facebookRow.setAlpha(0.7f);
    }


    /**
     * This method records the share as done only when an activity takes the intent, but disables
     * its row either way.
     */
    public void shareWhatapp() {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText());
        try {
            // Started directly without a chooser, so a missing package throws
            // ActivityNotFoundException; it is caught, leaving the sharing flag unset.
            startActivityForResult(whatsappIntent, 12);
            appDataPref.setWhatsappSharingDone(true);
        } catch (ActivityNotFoundException ex) {

        }
        LinearLayout whatsAppRow = view.findViewById(R.id.whatapp);
        whatsAppRow.setEnabled(false);
        whatsAppRow.setAlpha(0.7f);

    }


    /**
     * The ad status callbacks have empty bodies, so ad events change nothing on this screen.
     */
    @Override
    public void onVideoStarted(AdsType adsType) {

    }

    @Override
    public void onVideoComplete(AdsType adsType) {

    }

    @Override
    public void onVideoLoaded(AdsType adsType) {

    }

    @Override
    public void onVideoFailed(AdsType adsType) {

    }

    @Override
    public void onVideoCancel(AdsType adsType) {

    }

}
