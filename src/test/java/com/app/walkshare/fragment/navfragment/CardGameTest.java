/*
 * Robolectric tests that drive the card game through CardGameActivity's CardFragment. Its child
 * fragments form three steps: intro (0), choice (1) and face-down reveal (2). Each test opens the
 * activity and idles the main looper so those children exist. It then clicks on step views and
 * checks visibility, drawables, toasts, the result dialog and the CardPref and WinPref counters.
 * The result is posted with a delay, so tests move the looper clock forward to reach it.
 */
package com.app.walkshare.fragment.navfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.activity.CardGameActivity;
import com.app.walkshare.dialog.WinDialogClass;
import com.app.walkshare.model.CustomEnum.Cards;
import com.app.walkshare.prefs.CardPref;
import com.app.walkshare.prefs.WinPref;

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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardGameTest {

    /**
     * The six face-down views on the reveal step; every one must be card_back before a tap and
     * none after show-all.
     */
    private static final int[] CARDS = {R.id.img_card_1, R.id.img_card_2, R.id.img_card_3,
            R.id.img_card_4, R.id.img_card_5, R.id.img_card_6};
    private CardGameActivity activity;
    /**
     * Tests rely on index 0 being intro, 1 choice and 2 reveal, and keep using this list after
     * play again.
     */
    private List<Fragment> steps;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    private void open() {
        activity = Robolectric.buildActivity(CardGameActivity.class).setup().get();
        // Idling runs pending fragment transactions, so the child list read next is populated.
        shadowOf(Looper.getMainLooper()).idle();
        CardFragment host = (CardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        steps = host.getChildFragmentManager().getFragments();
    }

    private View step(int i) {
        return steps.get(i).getView();
    }

    /**
     * Reads the resource id the drawable was created from through its shadow, so it only works for
     * images set from a resource.
     */
    private static int res(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Plays a round to the choice step and taps the first face-down card; returns the choice. */
    private Cards playToReveal() {
        step(0).findViewById(R.id.btn_continue_up).performClick();
        step(1).findViewById(R.id.img_card_1).performClick();
        // The tag is read after the click and treated as the chosen Cards value that the reveal
        // compares against.
        Cards choice = (Cards) step(1).findViewById(R.id.img_card_1).getTag();
        step(1).findViewById(R.id.btn_continue_up).performClick();
        step(2).findViewById(R.id.img_card_1).performClick();
        return choice;
    }

    /** Intro, choice (none: toast), face-down cards, reveal, result, show all, play again. */
    @Test
    public void cardRoundFromIntroToPlayAgain() {
        open();
        assertTrue(steps.get(0).isVisible());
        step(0).findViewById(R.id.btn_continue_up).performClick();
        assertTrue(steps.get(1).isVisible());
        step(1).findViewById(R.id.btn_continue_up).performClick();
        assertEquals("Select Your Card", ShadowToast.getTextOfLatestToast());
        assertTrue(steps.get(1).isVisible());

        step(1).findViewById(R.id.img_card_3).performClick();
        Cards choice = (Cards) step(1).findViewById(R.id.img_card_3).getTag();
        step(1).findViewById(R.id.btn_continue_up).performClick();
        assertTrue(steps.get(2).isVisible());
        View third = step(2);
        // The reveal step shows the chosen card's image in selectedCard while all six cards are
        // still face down.
        assertEquals(choice.getImage(), res(third.findViewById(R.id.selectedCard)));
        for (int id : CARDS) {
            assertEquals(R.drawable.card_back, res(third.findViewById(id)));
        }

        third.findViewById(R.id.img_card_2).performClick();
        assertNotEquals(R.drawable.card_back, res(third.findViewById(R.id.img_card_2)));
        // The result comes exactly 1000 ms after the tap: at 999 ms no WinDialogClass is shown,
        // and one more millisecond shows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(ShadowDialog.getLatestDialog() instanceof WinDialogClass);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof WinDialogClass && result.isShowing());
        assertEquals(1, CardPref.getInstance(third.getContext()).getTotalGamesPlayed());
        View showAll = third.findViewById(R.id.show_All_card);
        assertEquals(View.VISIBLE, showAll.getVisibility());
        showAll.performClick();
        for (int id : CARDS) {
            assertNotEquals(R.drawable.card_back, res(third.findViewById(id)));
        }

        // Continue on the reveal step is the play-again path: it returns to the choice step with
        // no selected-card tag left over.
        third.findViewById(R.id.btn_continue_up).performClick();
        assertTrue(steps.get(1).isVisible());
        assertNull(step(1).findViewById(R.id.img_sel_card).getTag());
    }

    /** CardPref's stored win points decide the round: a win when the total played is one of them. */
    @Test
    public void storedWinPointsDecideTheRound() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds the SharedPreferences file CardPref reads, before the activity opens: win points 5
        // and 20 and a played count of 5, so the first round lands on a win point.
        context.getSharedPreferences("CardPref", 0).edit()
                .putString("WINPOINTADDED", "5,20").putInt("TOTALGAMEPLAYED", 5).commit();
        open();
        Cards choice = playToReveal();
        assertEquals(choice.getImage(), res(step(2).findViewById(R.id.img_card_1)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(50, WinPref.getInstance(context).getCardWin());

        step(2).findViewById(R.id.btn_continue_up).performClick();
        choice = playToReveal();
        // The played count is now 6, which is not a win point, so the revealed card differs from
        // the choice.
        assertNotEquals(choice.getImage(), res(step(2).findViewById(R.id.img_card_1)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A win adds 50 from 0 and a loss takes 10 off: 50 - 10 = 40, while the played count went
        // 5 → 6 → 7.
        assertEquals(40, WinPref.getInstance(context).getCardWin());
        assertEquals(7, CardPref.getInstance(context).getTotalGamesPlayed());
    }

    /** Home tapped within 1 s of a reveal: the gone screen shows no result and records none. */
    @Test
    public void leavingBeforeTheResultShowsNone() {
        open();
        playToReveal();
        // Home is tapped right after the reveal tap, before the 1 s result delay has run out.
        activity.findViewById(R.id.home).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog() instanceof WinDialogClass);
        assertEquals(0, WinPref.getInstance(activity).getCardWin());
    }
}
