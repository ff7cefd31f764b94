/*
 * Hosts the games behind a BottomNavigationView with five items (wheel, card, slot, dice and
 * profile), each swapping its fragment into frame_layout. onCreate reads the game index that
 * GameSelectorActivity's dialog put in the "value" extra and shows WheelOfFortuneFragment first.
 * It then selects the matching navigation item so the listener installs that game's fragment, and
 * finally requests ads. reloadWheel lets callers put a fresh wheel fragment back, and the share
 * and signature-hash helpers stay apart from the fragment flow.
 */
package com.app.walkshare.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;

import com.app.walkshare.R;
import com.app.walkshare.adsWrapper.AdsType;
import com.app.walkshare.adsWrapper.InstaAdBridge;
import com.app.walkshare.adsWrapper.VideoAdsStatusInterface;
import com.app.walkshare.application.LuckToEarnApplication;
import com.app.walkshare.fragment.WheelOfFortuneFragment;
import com.app.walkshare.fragment.navfragment.CardFragment;
import com.app.walkshare.fragment.navfragment.DiceFragment;
import com.app.walkshare.fragment.navfragment.ProfileFragment;
import com.app.walkshare.fragment.navfragment.SlotFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * {@link HomeActivity} this activity will use for showing the main user view screen.
 */
public class HomeActivity extends BaseActivity implements VideoAdsStatusInterface {

    /**
     * Game index from the launching Intent: 0 wheel, 1 card, 2 slot, 3 dice.
     */
    private int selector = 0;

    /**
     * Holds the package info fetched by getHashKey.
     */
    PackageInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // getInt returns 0 when the "value" key is absent, which selects the wheel, but
        // getExtras() itself must be non-null. This activity therefore expects to be started with
        // extras, as GameSelectorActivity does.
        selector = getIntent().getExtras().getInt("value");

        BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Starts as null so that an unrecognised item id leaves the frame
                        // untouched.
                        Fragment selectedFragment = null;
                        switch (item.getItemId()) {
                            case R.id.action_item1:
                                selectedFragment = WheelOfFortuneFragment.newInstance();
                                break;
                            case R.id.action_item2:
                                selectedFragment = CardFragment.newInstance();
                                break;
                            case R.id.action_item3:
                                selectedFragment = SlotFragment.newInstance();
                                break;
                            case R.id.action_item4:
                                selectedFragment = DiceFragment.newInstance();
                                break;
                            case R.id.action_item5:
                                selectedFragment = ProfileFragment.newInstance();
                                break;
                        }
                        if (selectedFragment != null) {
                            // Any exception from the transaction, such as an IllegalStateException
                            // from committing after state is saved, is caught and ignored; the tab
                            // still changes while the old fragment stays.
                            try {
                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                fragmentTransaction.replace(R.id.frame_layout, selectedFragment);
                                fragmentTransaction.commit();
                            } catch (Exception e) {
                            }
                        }
                        // Returning true marks the tapped item as selected, even when no fragment
                        // was swapped in.
                        return true;
                    }
                });

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // The wheel goes in first as a fallback: a selector outside 0 to 3 matches no branch
        // below, and the wheel stays.
        fragmentTransaction.replace(R.id.frame_layout, WheelOfFortuneFragment.newInstance());
        fragmentTransaction.commit();
        // setSelectedItemId runs the listener above, so selector 3, for example, highlights
        // action_item4 and replaces the wheel with DiceFragment.
        if (selector == 0) {
            bottomNavigationView.setSelectedItemId(R.id.action_item1);
        } else if (selector == 1) {
            bottomNavigationView.setSelectedItemId(R.id.action_item2);
        } else if (selector == 2) {
            bottomNavigationView.setSelectedItemId(R.id.action_item3);
        } else if(selector==3){
            bottomNavigationView.setSelectedItemId(R.id.action_item4);
        }

        showAds();
    }


    /**
     * Logs the Base64 form of a SHA digest of each signing certificate of the named package; a
     * missing package, a missing algorithm or any other exception is logged rather than thrown.
     */
    private void getHashKey() {
        try {
            info = getPackageManager().getPackageInfo("com.application.getfreeonlinecash", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new MessageDigest for each signature keeps each hash independent of the
                // previous one.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT wraps lines and ends the output with a newline.
                String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("hash key", keyHash);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }


    /**
     * Replaces whatever fragment is showing with a new WheelOfFortuneFragment without changing
     * which bottom navigation item is selected.
     */
    public void reloadWheel() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, WheelOfFortuneFragment.newInstance());
        fragmentTransaction.commit();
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
     * Same flow as CardGameActivity: an ACTION_SEND text chooser with request code 12, silently
     * skipped when no app can handle it.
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
     * The first case-insensitive match of getAppType() against the four constants picks the text;
     * null or unknown types take the last branch.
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
     * Called at the end of onCreate, after the initial fragment and tab selection.
     */
    public void showAds() {
        InstaAdBridge.getInstance(this).showAds();
    }

}
