/*
 * Plays the wheel tab of HomeActivity under Robolectric, advancing the main looper by hand. setUp
 * stores one wheel win in WinPref before the activity starts, then idles 3500 ms so that the
 * screen's startup work runs. pick opens the numbers dialog and taps one number. touch sends a
 * press or a release to the spin view, and the hold time fills a progress bar that must pass 40
 * before a release spins the wheel. Coins, WinPref tallies and the AdsPref Google count are read
 * after each step.
 */
package com.app.walkshare.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.activity.HomeActivity;
import com.app.walkshare.dialog.AddCoinPopup;
import com.app.walkshare.prefs.AdsPref;
import com.app.walkshare.prefs.AppDataPref;
import com.app.walkshare.prefs.WinPref;
import com.app.walkshare.wheelmenu.WheelMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WheelOfFortuneTest {

    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // This one stored win is the base for wheelRound's expected tallies of 1 or 2.
        WinPref.getInstance(RuntimeEnvironment.getApplication()).setWheelWin();
        activity = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("value", 0)).setup().get();
        idle(3500);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        // A MotionEvent at (10,10) with equal down time and event time; only the action differs
        // between press and release.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private void pick(int button) {
        activity.findViewById(R.id.imageView1).performClick();
        idle(10);
        // The numbers dialog is found under the fragment tag "ProgressDialog".
        WheelOfFortuneFragment.NumbersDialog d = (WheelOfFortuneFragment.NumbersDialog)
                activity.getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        d.getView().findViewById(button).performClick();
        idle(10);
    }

    /** Pick, hold past 40%, release: spin, result dialog, coins, WinPref, ad; dismiss resets the tab. */
    @Test
    public void wheelRound() throws Exception {
        WinPref win = WinPref.getInstance(activity);
        AppDataPref data = new AppDataPref(activity);
        // Kept so the test can later show that dismissing the result puts a new fragment in
        // frame_layout.
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        pick(R.id.btn7);
        View spin = activity.findViewById(R.id.imageView);
        assertEquals(View.VISIBLE, spin.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageView1).getVisibility());
        assertEquals("Selected # 7", ((TextView) activity.findViewById(R.id.btn_question_mark)).getText().toString());

        touch(spin, MotionEvent.ACTION_DOWN);
        // Holding for 500 ms fills the bar past 40, the threshold for a spin.
        idle(500);
        ProgressBar bar = (ProgressBar) activity.findViewById(R.id.progress_bar);
        assertTrue(bar.getProgress() > 40);
        touch(spin, MotionEvent.ACTION_UP);
        assertFalse(spin.isEnabled());
        Dialog before = ShadowDialog.getLatestDialog();
        // Idling 10000 ms covers the spin and the appearance of the result dialog.
        idle(10000);
        Dialog result = ShadowDialog.getLatestDialog();
        assertNotSame(before, result);
        assertTrue(result.isShowing());
        WheelMenu wheel = (WheelMenu) activity.findViewById(R.id.wheelMenu);
        // getSelectedPosition is zero-based, so 1 is added before comparing with the picked number
        // 7.
        boolean won = wheel.getSelectedPosition() + 1 == 7;
        float[] m = new float[9];
        wheel.getImageMatrix().getValues(m);
        // The rotation angle is taken from the matrix as atan2(skewY, scaleX) in degrees, moved
        // into 0..360 and reduced modulo 30. A value near 0 or 30 means the wheel stopped aligned
        // to a 30-degree slot: 90.004 gives 0.004 and is accepted, while 45 gives 15 and is
        // rejected.
        double offCentre = (Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])) + 360) % 30;
        assertTrue("snapped " + offCentre, offCentre < 0.01 || offCentre > 29.99);
        // Starting from the one stored win: a hit makes 2 wins and 0 losses, and a miss keeps 1
        // win and adds 1 loss.
        assertEquals(won ? 2 : 1, win.getWheelWin());
        assertEquals(won ? 0 : 1, win.getWheelLost());
        // The spin costs 100 coins from a balance of zero, so the count goes negative.
        assertEquals(-100, data.getCoinCount());
        // One interstitial comes from opening the screen and one from the round.
        assertEquals(2, AdsPref.getInstance(activity).getTodayGOOGLECOUNT());

        result.findViewById(R.id.btntryagain).performClick();
        idle(10);
        assertFalse(result.isShowing());
        assertNotSame(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView1).getVisibility());
        // Dismissing resets the static selection to 0 and brings back the pick button.
        assertEquals(0, WheelOfFortuneFragment.mSelectedNumber);
    }

    /** Releasing at 40% or less only resets the bar and asks to press again; the next press fills from zero. */
    @Test
    public void shortPressDoesNotSpin() throws Exception {
        pick(R.id.btn3);
        View spin = activity.findViewById(R.id.imageView);
        ProgressBar bar = (ProgressBar) activity.findViewById(R.id.progress_bar);
        touch(spin, MotionEvent.ACTION_DOWN);
        // Holds in 10 ms steps until the bar reaches 40, stopping after 100 steps at most. Exactly
        // 40 must not be enough to spin.
        for (int t = 0; t < 100 && bar.getProgress() < 40; t++) {
            idle(10);
        }
        assertEquals(40, bar.getProgress());
        touch(spin, MotionEvent.ACTION_UP);
        // A short release clears the bar, shows a toast asking for another press and keeps the
        // spin view enabled.
        assertEquals(0, bar.getProgress());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Press again"));
        assertTrue(spin.isEnabled());
        idle(10);
        // An immediate press and release leaves the bar at 0 even after 10000 ms and spends no
        // coins, so no spin started.
        touch(spin, MotionEvent.ACTION_DOWN);
        touch(spin, MotionEvent.ACTION_UP);
        assertTrue(spin.isEnabled());
        idle(10000);
        assertEquals(0, bar.getProgress());
        assertEquals(0, new AppDataPref(activity).getCoinCount());
    }

    /** Coin count -> AddCoinPopup -> Watch Video: +100 coins once; past the allowance nothing is credited. */
    @Test
    public void rewardedVideo() throws Exception {
        TextView coins = (TextView) activity.findViewById(R.id.text_coin_count);
        // The first watch credits 100 coins and shows "Spin : 1" with no toast.
        watch(coins);
        assertEquals(100, new AppDataPref(activity).getCoinCount());
        assertEquals("Spin : 1", coins.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        watch(coins);
        // A second watch on the same day is past the allowance: a toast appears and the coins are
        // unchanged.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No life left for today"));
        assertEquals(100, new AppDataPref(activity).getCoinCount());
    }

    private void watch(TextView coins) {
        coins.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof AddCoinPopup && popup.isShowing());
        // Idling before and after the tap lets posted work run; once the Watch Video tap has been
        // handled, the popup must be closed.
        idle(200);
        popup.findViewById(R.id.btnwatch).performClick();
        idle(200);
        assertFalse(popup.isShowing());
    }
}
