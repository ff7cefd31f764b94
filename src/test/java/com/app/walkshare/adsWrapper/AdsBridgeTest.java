/*
 * Tests AdsBridge's choice between the Google and Flurry networks, its shared instance and its
 * daily reset. setUp builds a HomeActivity, stamps LAST_ADD_DATE with today so loadAd does not
 * treat the run as a new day, and creates a bridge over it. loadWith writes both network counts
 * straight into the "AppDataPref" preferences and then calls loadAd, so each case is set up by
 * stored counts alone.
 */
package com.app.walkshare.adsWrapper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.app.walkshare.TestSupport;
import com.app.walkshare.activity.HomeActivity;
import com.app.walkshare.prefs.AppDataPref;
import com.app.walkshare.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsBridgeTest {

    private HomeActivity activity;
    private SharedPreferences pref;
    private AdsBridge bridge;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        activity = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("value", 0)).setup().get();
        // The file name and the keys written below must match what AppDataPref reads, or the
        // counts the tests set would be ignored.
        pref = activity.getSharedPreferences("AppDataPref", 0);
        pref.edit().putString("LAST_ADD_DATE", Utils.getDate()).commit();
        bridge = new AdsBridge(activity, activity, 0);
    }

    private Object loadWith(int google, int flurry) {
        pref.edit().putInt("GOOGLEAD", google).putInt("OTHERAD", flurry).commit();
        return bridge.loadAd();
    }

    /** getType: Google while its count is not ahead and under the cap, or once only Flurry is capped. */
    @Test
    public void networkChoice() {
        assertNotNull(loadWith(0, 0));
        // Under the rule above, non-null results mark the Google cases. (1,0): Google is ahead, so
        // null. (0,1): Google is not ahead. (perCount,0) and (perCount,perCount): Google is
        // capped. (1,perCount): only Flurry is capped, so Google is chosen.
        assertNull(loadWith(1, 0));
        assertNotNull(loadWith(0, 1));
        assertNull(loadWith(AppDataPref.perCount, 0));
        assertNull(loadWith(AppDataPref.perCount, AppDataPref.perCount));
        assertNotNull(loadWith(1, AppDataPref.perCount));
    }

    /** A later caller's activity and listener replace the earlier ones, so the video events reach it. */
    @Test
    public void laterCallerHearsTheVideo() {
        final List<AdsType> heard = new ArrayList<>();
        VideoAdsStatusInterface later = new HomeActivity() {
            @Override
            public void onVideoLoaded(AdsType adsType) {
                heard.add(adsType);
            }
        };
        // Both calls return the same object. The second call swaps in `later`, so the events from
        // loading and showing through `first` reach `later` and not the activity.
        AdsBridge first = AdsBridge.getInstance(activity, activity);
        assertSame(first, AdsBridge.getInstance(activity, later));
        first.loadAd();
        first.showAd();
        // Advancing the main looper by 200 ms lets the posted video callbacks run before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(heard.isEmpty());
    }

    /** loadAd on a new day clears the counts and sharing flags before choosing; the same day it does not. */
    @Test
    public void newDayResetsBeforeChoosing() {
        // An old LAST_ADD_DATE and a set sharing flag mark a previous day. A Google count at
        // perCount would be refused on the same day, so a non-null result proves that the counts
        // were cleared before choosing.
        pref.edit().putString("LAST_ADD_DATE", "2000/01/01").putBoolean("ISFBSHARINGDONE", true).commit();
        assertNotNull(loadWith(AppDataPref.perCount, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(bridge.showAd());
        AppDataPref data = new AppDataPref(activity);
        // After the reset and one shown ad: Google count 1, Flurry 0, 100 coins credited, today's
        // date stored and the sharing flag cleared.
        assertEquals(1, data.getGoogleCount());
        assertEquals(0, data.getFlurryCount());
        assertEquals(100, data.getCoinCount());
        assertEquals(Utils.getDate(), data.getLastDate());
        assertFalse(data.getFaceBookSharingStatus());

        // A second showAd on the same day returns null and leaves the count and the coins as they
        // were.
        assertNull(bridge.showAd());
        assertEquals(1, data.getGoogleCount());
        assertEquals(100, data.getCoinCount());
    }
}
