/*
 * Shows the user profile on its own screen: onCreate inflates activity_profile, commits a new
 * ProfileFragment into frame_layout and asks InstaAdBridge to show ads. CardGameActivity's profile
 * button opens it without finishing itself, so Back returns to the card screen. It carries the
 * same video-ad callback methods and share-text helper as the game activities.
 */
package com.app.walkshare.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.app.walkshare.R;
import com.app.walkshare.adsWrapper.AdsType;
import com.app.walkshare.adsWrapper.InstaAdBridge;
import com.app.walkshare.adsWrapper.VideoAdsStatusInterface;
import com.app.walkshare.application.LuckToEarnApplication;
import com.app.walkshare.fragment.navfragment.ProfileFragment;

/**
 * {@link ProfileActivity} this activity will use for showing the user profile screen.
 */
public class ProfileActivity extends BaseActivity implements VideoAdsStatusInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // The fragment is added on every onCreate, so after a re-creation a new ProfileFragment
        // replaces the one the FragmentManager restored.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, ProfileFragment.newInstance());
        fragmentTransaction.commit();
        // The ad request follows the commit, which is still pending here because commit() runs
        // asynchronously.
        showAds();
    }


    public void sedWinMail() {
    }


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
     * Builds an ACTION_SEND plain-text intent with a subject and the shareText() body and opens it
     * through a chooser with request code 12; if no activity can handle it, the exception is
     * swallowed.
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
     * Text choice depends only on LuckToEarnApplication.getAppType(), checked against four
     * constants in order; when nothing matches, the else branch supplies the text.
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

    /**
     * Same delegation to InstaAdBridge as the other activities, using this activity as the
     * argument.
     */
    public void showAds() {
        InstaAdBridge.getInstance(this).showAds();
    }

}
