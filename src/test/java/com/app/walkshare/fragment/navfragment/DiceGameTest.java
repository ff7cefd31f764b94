/*
 * Robolectric tests for the dice game, reached through HomeActivity with extra "value" 3. Its
 * DiceFragment has three child steps: intro, choice and spinning wheels. Each round spins and
 * stops two wheels through TestSupport. The test then rewrites the wheel indexes and the static
 * DiceFragment.dice to force a win or a loss. Moving the looper clock forward reaches the 3 s
 * result, which is checked in the status text, the dialog and the WinPref, DicePref and AdsPref
 * counters.
 */
package com.app.walkshare.fragment.navfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.activity.HomeActivity;
import com.app.walkshare.dialog.WinDialogClass;
import com.app.walkshare.model.CustomEnum.Dice;
import com.app.walkshare.prefs.AdsPref;
import com.app.walkshare.prefs.DicePref;
import com.app.walkshare.prefs.WinPref;
import com.app.walkshare.view.SlotMachine.Wheel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiceGameTest {

    private HomeActivity activity;
    private List<Fragment> steps;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // Extra "value" 3 is what puts a DiceFragment in frame_layout; the cast below fails
        // otherwise.
        activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("value", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DiceFragment host = (DiceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        steps = host.getChildFragmentManager().getFragments();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private View step(int i) {
        return steps.get(i).getView();
    }

    /** Spins, then sets wheel 2's index from wheel 1's by the offset; returns wheel 1's. */
    private int spin(int offset) throws Exception {
        // The spin's own stop positions are overwritten, so the outcome comes from the indexes set
        // here.
        Wheel[] wheels = TestSupport.spinAndStop(steps.get(2), 2);
        // Modulo 6 keeps the index in 0..5: with wheel 1 at 5 and offset 1, wheel 2 gets 0.
        wheels[1].currentIndex = (wheels[0].currentIndex + offset) % 6;
        return wheels[0].currentIndex;
    }

    private String status() {
        return ((TextView) step(2).findViewById(R.id.tv_status)).getText().toString();
    }

    /** Intro, choice (none: toast), two wheels for 3 s, win dialog, WinPref, ad. */
    @Test
    public void diceRoundWinsWhenBothWheelsShowTheChoice() throws Exception {
        step(0).findViewById(R.id.btn_continue_up).performClick();
        assertTrue(steps.get(1).isVisible());
        step(1).findViewById(R.id.btn_continue_up).performClick();
        assertEquals("Select Your Dice Number", ShadowToast.getTextOfLatestToast());
        step(1).findViewById(R.id.img_card_5).performClick();
        step(1).findViewById(R.id.btn_continue_up).performClick();
        assertTrue(steps.get(2).isVisible());

        // Both wheels equal and dice set to that face gives a win, whichever image was tapped.
        DiceFragment.dice = Dice.values()[spin(0)];
        // The ad count is read before the result, so the check below sees exactly one increase
        // from the win.
        int ads = AdsPref.getInstance(app()).getTodayGOOGLECOUNT();
        // The status is still empty at 2900 ms and reads You Win at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals("", status());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("You Win", status());
        assertTrue(ShadowDialog.getLatestDialog() instanceof WinDialogClass);
        assertEquals(1, WinPref.getInstance(app()).getDiceWin());
        assertEquals(1, DicePref.getInstance(app()).getTotalGamesPlayed());
        assertEquals(ads + 1, AdsPref.getInstance(app()).getTodayGOOGLECOUNT());
    }

    /** Equal wheels on another face lose, as do unequal wheels with the chosen face first. */
    @Test
    public void diceLosesUnlessBothWheelsMatchTheChoice() throws Exception {
        step(0).findViewById(R.id.btn_continue_up).performClick();
        step(1).findViewById(R.id.img_card_1).performClick();
        step(1).findViewById(R.id.btn_continue_up).performClick();
        // Both wheels are on face i but dice is set to face i+1 (5 wraps to 0), so the round is a
        // loss.
        DiceFragment.dice = Dice.values()[(spin(0) + 1) % 6];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("You Lost", status());

        // Continue on the wheel step starts a new round at the choice step.
        step(2).findViewById(R.id.btn_continue_up).performClick();
        step(1).findViewById(R.id.img_card_2).performClick();
        step(1).findViewById(R.id.btn_continue_up).performClick();
        // Wheel 2 is one face past wheel 1 while dice matches wheel 1: still a loss.
        DiceFragment.dice = Dice.values()[spin(1)];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("You Lost", status());
        // Both lost rounds count as games played.
        assertEquals(2, DicePref.getInstance(app()).getTotalGamesPlayed());
    }

    /** Leaving the tab mid-spin stops the wheels; the dropped stop shows no result on the gone screen. */
    @Test
    public void leavingMidSpinStopsTheWheels() throws Exception {
        step(0).findViewById(R.id.btn_continue_up).performClick();
        step(1).findViewById(R.id.img_card_1).performClick();
        step(1).findViewById(R.id.btn_continue_up).performClick();
        TestSupport.leaveMidSpin(activity, steps.get(2), 2);
        assertFalse(ShadowDialog.getLatestDialog() instanceof WinDialogClass);
    }
}
