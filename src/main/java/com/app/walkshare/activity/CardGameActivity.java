/*
 * Shows the card game screen. onCreate puts a new CardFragment into frame_layout, wires the home
 * and profile image buttons to this activity's onClick, and asks InstaAdBridge to show ads. The
 * home button swaps in a fresh CardFragment, and the profile button opens ProfileActivity on top
 * of this screen. A share helper builds a plain-text message whose wording depends on
 * LuckToEarnApplication.getAppType().
 */
package com.app.walkshare.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.app.walkshare.R;
import com.app.walkshare.adsWrapper.AdsType;
import com.app.walkshare.adsWrapper.InstaAdBridge;
import com.app.walkshare.adsWrapper.VideoAdsStatusInterface;
import com.app.walkshare.application.LuckToEarnApplication;
import com.app.walkshare.fragment.navfragment.CardFragment;

/**
 * {@link CardGameActivity} this activity will use for showing the main user view screen.
 */
public class CardGameActivity extends BaseActivity implements VideoAdsStatusInterface, View.OnClickListener {

    private ImageView home, prof;
    private int selector = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first: findViewById below reads from it, and the committed
        // fragment is placed into its frame_layout container.
        setContentView(R.layout.activity_card_game);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, CardFragment.newInstance());
        // commit() only schedules the replace, so the fragment is attached on a later main-thread
        // pass, not before onCreate returns.
        fragmentTransaction.commit();

        home = findViewById(R.id.home);
        prof = findViewById(R.id.profile);

        home.setOnClickListener(this);
        prof.setOnClickListener(this);

        // Ads are requested on every onCreate, including re-creation after a configuration change.
        showAds();
    }


    @Override
    public void onClick(View v) {
        // Only the two buttons registered in onCreate reach here; any other view id matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.home:
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // A new CardFragment replaces the current one on each tap, so state held by the
                // previous fragment is dropped even when a card fragment was already showing.
                fragmentTransaction.replace(R.id.frame_layout, CardFragment.newInstance());
                fragmentTransaction.commit();
                break;
            case R.id.profile:
                // ProfileActivity is started without finishing this activity, so Back returns
                // here.
                Intent intent = new Intent(this, ProfileActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void sedWinMail() {
    }

    /**
     * This interface method call when video ads starts to play.
     *
     * @param adsType
     */
    @Override
    public void onVideoStarted(AdsType adsType) {

    }

    /**
     * This interface method call when video ads completed.
     *
     * @param adsType
     */
    @Override
    public void onVideoComplete(AdsType adsType) {

    }


    /**
     * This interface method call when video ads is loaded.
     *
     * @param adsType
     */
    @Override
    public void onVideoLoaded(AdsType adsType) {

    }

    /**
     * This interface method call when video ads failed to load.
     *
     * @param adsType
     */
    @Override
    public void onVideoFailed(AdsType adsType) {

    }

    /**
     * This interface method call when video ads is cancelled by the user.
     *
     * @param adsType
     */
    @Override
    public void onVideoCancel(AdsType adsType) {

    }

    /**
     * Sends the shareText() message through the system chooser with request code 12; an
     * ActivityNotFoundException is caught and ignored, so with no app able to share, nothing
     * happens.
     */
    private void shareTextUrl() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        share.putExtra(Intent.EXTRA_SUBJECT, "Great!!!");
        share.putExtra(Intent.EXTRA_TEXT, shareText());

        try {
            startActivityForResult(Intent.createChooser(share, "Share link!"), 12);
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Compares getAppType() case-insensitively against four LuckToEarnApplication constants in
     * order, and the first match picks the text; a null or unmatched type falls to the final else,
     * since equalsIgnoreCase(null) returns false.
     */
    private String shareText() {
        String appType = LuckToEarnApplication.getAppType();
        if (LuckToEarnApplication.bitCoinApp.equalsIgnoreCase(appType)) {
            return "Great!!! Free bitcoin \n https://play.google.com/store/apps/details?id=com.application.eragetbitcoinfree";
        } else if (LuckToEarnApplication.paytmApp.equalsIgnoreCase(appType)) {
            return "Great!!! Free paytm cash daily  \n https://play.google.com/store/apps/details?id=com.application.getfreepaytmcashnew";
        } else if (LuckToEarnApplication.paytmAppNew.equalsIgnoreCase(appType)) {
            return "Great!!! Free paytm cash daily  \n https://play.google.com/store/apps/details?id=com.application.getfreepaytmcash";
        } else if (LuckToEarnApplication.onlineCash.equalsIgnoreCase(appType)) {
            return "Great!!! Free paytm cash daily  \n https://play.google.com/store/apps/details?id=com.application.getfreeonlinecash";
        } else {
            return "Great!!! Free bitcoin \n https://play.google.com/store/apps/details?id=com.application.getfreepaytmcash";
        }
    }

    public void showAds() {
        // Delegates to the InstaAdBridge instance obtained for this activity; what is shown is
        // decided there.
        InstaAdBridge.getInstance(this).showAds();
    }

}
