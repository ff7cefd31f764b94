/*
 * Robolectric tests of the profile views. One test seeds AppDataPref and WinPref, opens
 * ProfileActivity from CardGameActivity's profile button, and checks the texts and progress. The
 * other opens HomeActivity's Profile tab and checks the two share rows' intents and that the rows
 * stay disabled. Started activities are captured by Robolectric's shadow rather than launched, so
 * the next screen is built from the captured intent.
 */
package com.app.walkshare.fragment.navfragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.activity.CardGameActivity;
import com.app.walkshare.activity.HomeActivity;
import com.app.walkshare.activity.ProfileActivity;
import com.app.walkshare.prefs.AppDataPref;
import com.app.walkshare.prefs.WinPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * This is the expected EXTRA_TEXT of both share intents, compared exactly, so its spacing and
     * line break must match the app's text.
     */
    private static final String SHARE_TEXT = "Great!!! Free paytm cash daily  \n "
            + "https://play.google.com/store/apps/details?id=com.application.getfreepaytmcashnew";

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    /** CardGameActivity's profile button opens ProfileActivity showing name, game totals and threshold. */
    @Test
    public void profileButtonOpensProfileWithTotals() {
        // The name is stored before the profile is built, so the header reads "Hey " plus it.
        new AppDataPref(RuntimeEnvironment.getApplication()).setName("Asha");
        WinPref win = WinPref.getInstance(RuntimeEnvironment.getApplication());
        // Expected amounts: cards 2 × 50 = 100, slot one win = 60, dice one win then one loss = 60
        // - 10 = 50, wheel two wins and a loss = 70.
        win.setWheelWin();
        win.setWheelWin();
        win.setWheelLost();
        win.setCardWin();
        win.setCardWin();
        win.setSlotWin();
        win.setDiceWin();
        win.setDiceLost();

        Activity cards = Robolectric.buildActivity(CardGameActivity.class).setup().get();
        cards.findViewById(R.id.profile).performClick();
        // The click only records the intent, so the test builds ProfileActivity from it.
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();

        assertEquals("Hey Asha", text(profile, R.id.txt_name));
        assertEquals("70", text(profile, R.id.spin_wheel_money));
        assertEquals("100", text(profile, R.id.card_amount));
        assertEquals("60", text(profile, R.id.slot_amount));
        assertEquals("50", text(profile, R.id.dice_amount));
        assertEquals("Your Earnings (100Rs)", text(profile, R.id.your_earn));
        assertEquals("You've reached 50% of your payment threshold", text(profile, R.id.txt_total_money));
        assertEquals(50, ((ProgressBar) profile.findViewById(R.id.progress_bar)).getProgress());
    }

    /** The Profile tab's share rows send the share text, then stay disabled on a new screen. */
    @Test
    public void shareRowsSendTextAndStayDisabled() {
        Activity home = openProfileTab();
        home.findViewById(R.id.whatapp).performClick();
        // The first row starts an ACTION_SEND intent addressed to a single package, then disables
        // itself.
        Intent whatsapp = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(SHARE_TEXT, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(home.findViewById(R.id.whatapp).isEnabled());

        home.findViewById(R.id.facebook).performClick();
        // The second row starts a wrapper intent; the share intent itself travels in its
        // EXTRA_INTENT extra.
        Intent facebook = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals(SHARE_TEXT, facebook.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(home.findViewById(R.id.facebook).isEnabled());

        // A fresh HomeActivity still shows both rows disabled, so the disabled state outlives the
        // activity instance.
        Activity again = openProfileTab();
        assertFalse(again.findViewById(R.id.whatapp).isEnabled());
        assertFalse(again.findViewById(R.id.facebook).isEnabled());
    }

    private static Activity openProfileTab() {
        // Starts on extra "value" 0, then reaches the Profile tab by selecting action_item5;
        // idling lets the fragment change run before views are looked up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("value", 0);
        Activity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_item5);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
