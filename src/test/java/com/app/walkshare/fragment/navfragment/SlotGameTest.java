/*
 * Robolectric tests for the slot game, reached through HomeActivity with extra "value" 2. Its
 * SlotFragment has intro, choice and spinning-wheel child steps. A round spins and stops three
 * wheels through TestSupport. The test then overwrites their indexes and the static
 * SlotFragment.slots to force the result. It moves the looper to the 5 s mark, where the status
 * text, dialog and the WinPref, SlotPref and AdsPref counters are checked.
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
import com.app.walkshare.model.CustomEnum.Slots;
import com.app.walkshare.prefs.AdsPref;
import com.app.walkshare.prefs.SlotPref;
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
public class SlotGameTest {

    private HomeActivity activity;
    private List<Fragment> steps;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // Extra "value" 2 puts the SlotFragment in frame_layout that the cast below expects.
        activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("value", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SlotFragment host = (SlotFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        steps = host.getChildFragmentManager().getFragments();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private View step(int i) {
        return steps.get(i).getView();
    }

    /** Spins, then sets the three wheels' indexes from wheel 1's by the offsets; returns wheel 1's. */
    private int spin(int... offsets) throws Exception {
        // The spin's own stop positions are discarded; the indexes set below decide the round.
        Wheel[] wheels = TestSupport.spinAndStop(steps.get(2), 3);
        for (int i = 0; i < 3; i++) {
            // Each wheel gets wheel 1's index plus its offset, mod 6. Offset 0 on wheel 1 leaves
            // it unchanged, and with wheel 1 at 5, spin(0, 0, 1) gives 5, 5, 0.
            wheels[i].currentIndex = (wheels[0].currentIndex + offsets[i]) % 6;
        }
        return wheels[0].currentIndex;
    }

    private String status() {
        return ((TextView) step(2).findViewById(R.id.tv_status)).getText().toString();
    }

    /** Intro, choice (none: toast), spin of three wheels for 5 s, win dialog, WinPref, ad. */
    @Test
    public void slotRoundWinsWhenAllWheelsShowTheChoice() throws Exception {
        step(0).findViewById(R.id.btn_continue_up).performClick();
        assertTrue(steps.get(1).isVisible());
        step(1).findViewById(R.id.btn_continue_up).performClick();
        assertEquals("Select Your Slot", ShadowToast.getTextOfLatestToast());
        step(1).findViewById(R.id.img_card_4).performClick();
        step(1).findViewById(R.id.btn_continue_up).performClick();
        assertTrue(steps.get(2).isVisible());

        int index = spin(0, 0, 0);
        // All three wheels equal and slots set to that symbol forces a win, whichever image was
        // tapped.
        SlotFragment.slots = Slots.values()[index];
        int ads = AdsPref.getInstance(app()).getTodayGOOGLECOUNT();
        // At 4900 ms there is no result; at 5000 ms the status reads You Win.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals("", status());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("You Win", status());
        assertTrue(ShadowDialog.getLatestDialog() instanceof WinDialogClass);
        assertEquals(1, WinPref.getInstance(app()).getSlotWin());
        assertEquals(1, SlotPref.getInstance(app()).getTotalGamesPlayed());
        // A win raises today's AdsPref count by exactly one.
        assertEquals(ads + 1, AdsPref.getInstance(app()).getTodayGOOGLECOUNT());
    }

    /** Equal wheels on another symbol lose, as do wheels that differ on the chosen one; no loss at zero balance. */
    @Test
    public void slotLosesUnlessAllWheelsMatchTheChoice() throws Exception {
        step(0).findViewById(R.id.btn_continue_up).performClick();
        step(1).findViewById(R.id.img_card_1).performClick();
        step(1).findViewById(R.id.btn_continue_up).performClick();
        int index = spin(0, 0, 0);
        // All wheels are on symbol i while slots is i+1 (5 wraps to 0), so the round is a loss.
        SlotFragment.slots = Slots.values()[(index + 1) % 6];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("You Lost", status());

        step(2).findViewById(R.id.btn_continue_up).performClick();
        step(1).findViewById(R.id.img_card_2).performClick();
        step(1).findViewById(R.id.btn_continue_up).performClick();
        // The spin control is enabled again on the new round.
        assertTrue(step(2).findViewById(R.id.tab_to_spin).isEnabled());
        // Two wheels are on the chosen symbol and the third is one past it: still a loss.
        index = spin(0, 0, 1);
        SlotFragment.slots = Slots.values()[index];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("You Lost", status());
        // There are no wins yet, so the balance is zero and neither loss is recorded in WinPref.
        assertEquals(0, WinPref.getInstance(app()).getSlotLost());
        // Both rounds still count as played.
        assertEquals(2, SlotPref.getInstance(app()).getTotalGamesPlayed());
    }

    /** Leaving the tab mid-spin stops the wheels; the dropped stop shows no result on the gone screen. */
    @Test
    public void leavingMidSpinStopsTheWheels() throws Exception {
        step(0).findViewById(R.id.btn_continue_up).performClick();
        step(1).findViewById(R.id.img_card_1).performClick();
        step(1).findViewById(R.id.btn_continue_up).performClick();
        TestSupport.leaveMidSpin(activity, steps.get(2), 3);
        assertFalse(ShadowDialog.getLatestDialog() instanceof WinDialogClass);
    }
}
