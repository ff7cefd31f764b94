/*
 * Robolectric tests of the share button on the card game's choice step, opened from
 * CardGameActivity. setUp moves past the intro and clears any started activities, so only the
 * share intent is seen. The tests then check the sent intent. They also move the clock to the 20 s
 * mark, where the free-option row and block overlay are hidden, both with and without a target
 * app.
 */
package com.app.walkshare.fragment.navfragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.activity.CardGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private CardGameActivity activity;
    private View choice;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        activity = Robolectric.buildActivity(CardGameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CardFragment host = (CardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Child fragment 1 is the choice step; its view is kept for the tests.
        choice = host.getChildFragmentManager().getFragments().get(1).getView();
        host.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.btn_continue_up).performClick();
        // After this clear, the first getNextStartedActivity in each test returns the share intent
        // or null.
        shadowOf(activity).clearNextStartedActivities();
    }

    /** Share sends the text to WhatsApp; the free-option row and overlay go 20 s later. */
    @Test
    public void shareOpensWhatsAppAndLiftsTheBlockLater() {
        choice.findViewById(R.id.btn_share).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.application.getfreepaytmcashnew"));

        // At 19.9 s the row is still visible; at 20 s both it and block_bg are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19900));
        assertEquals(View.VISIBLE, choice.findViewById(R.id.rl_free_optn).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, choice.findViewById(R.id.rl_free_optn).getVisibility());
        assertEquals(View.GONE, choice.findViewById(R.id.block_bg).getVisibility());
    }

    /** Without WhatsApp installed nothing is sent, and the block still lifts. */
    @Test
    public void shareWithoutWhatsAppStillLiftsTheBlock() {
        // With activity checking on, Robolectric starts only intents that resolve, so the share
        // intent is not started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choice.findViewById(R.id.btn_share).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Hiding still happens on the same 20 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(View.GONE, choice.findViewById(R.id.rl_free_optn).getVisibility());
    }
}
