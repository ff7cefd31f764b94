/*
 * Tests InstaAdBridge's interstitial rotation through the per-day counts kept by AdsPref. Opening
 * HomeActivity already requests one Google interstitial, so the first test sees a count of 1 after
 * idling. The caps test writes GOOGLEADCOUNT, STARTADCOUNT and GOOGLELASTTIME straight into the
 * "AdsPref" preferences and calls showAds to move one step at a time.
 */
package com.app.walkshare.adsWrapper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.app.walkshare.TestSupport;
import com.app.walkshare.activity.HomeActivity;
import com.app.walkshare.prefs.AdsPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstaAdBridgeTest {

    private HomeActivity activity;
    private AdsPref ads;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        activity = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("value", 0)).setup().get();
        ads = AdsPref.getInstance(activity);
    }

    /** Opening a screen requests a Google interstitial, which is shown once loaded. */
    @Test
    public void screenOpenShowsInterstitial() {
        // Idling 200 ms lets the interstitial load and be shown. The show is detected through log
        // lines tagged "InterstitialAd" that start with "show:".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, ads.getTodayGOOGLECOUNT());
        assertEquals(0, ads.getTodaySTARTCOUNT());
        boolean shown = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            shown |= item.msg.startsWith("show:");
        }
        assertTrue(shown);
    }

    /** Google up to its cap, then the second network up to its cap, then none; a new day clears the counts. */
    @Test
    public void dailyCapsAndNewDay() {
        SharedPreferences pref = activity.getSharedPreferences("AdsPref", 0);
        InstaAdBridge bridge = InstaAdBridge.getInstance(activity);
        // Starting one below the Google cap: the first showAds takes the last Google slot (cap-1
        // to cap), and the second falls through to the other network (0 to 1).
        pref.edit().putInt("GOOGLEADCOUNT", AdsPref.GOOGLEPERDAYCOUNT - 1).commit();
        bridge.showAds();
        assertEquals(AdsPref.GOOGLEPERDAYCOUNT, ads.getTodayGOOGLECOUNT());
        assertEquals(0, ads.getTodaySTARTCOUNT());
        bridge.showAds();
        assertEquals(AdsPref.GOOGLEPERDAYCOUNT, ads.getTodayGOOGLECOUNT());
        assertEquals(1, ads.getTodaySTARTCOUNT());

        // With both networks at their caps, showAds changes neither count.
        pref.edit().putInt("STARTADCOUNT", AdsPref.STARTAPPPERDAYCOUNT).commit();
        bridge.showAds();
        assertEquals(AdsPref.GOOGLEPERDAYCOUNT, ads.getTodayGOOGLECOUNT());
        assertEquals(AdsPref.STARTAPPPERDAYCOUNT, ads.getTodaySTARTCOUNT());

        // Moving GOOGLELASTTIME back two days (2 × 86400000 ms) makes the next call treat it as a
        // new day. Both counts are cleared and Google is then used once.
        pref.edit().putLong("GOOGLELASTTIME", System.currentTimeMillis() - 2 * 86400000L).commit();
        bridge.showAds();
        assertEquals(1, ads.getTodayGOOGLECOUNT());
        assertEquals(0, ads.getTodaySTARTCOUNT());
    }
}
