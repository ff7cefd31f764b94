/*
 * Robolectric tests for the app's custom views: a countdown to midnight that stops updating once
 * detached, a blinking profile-bar label, and text views that take a font attribute and block the
 * selection menu. setUp gives each test a fresh activity and an attribute set naming a font asset
 * the tests expect to be missing.
 */
package com.app.walkshare.view;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.app.walkshare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private Activity activity;
    private AttributeSet attrs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every view built with these attributes meets the missing-font case, so getTypeface stays
        // null.
        attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.customFont, "fonts/none.ttf").build();
    }

    /** TimerView shows the hours, minutes and seconds left to midnight, and stops once detached. */
    @Test
    public void timerShowsTimeToMidnight() {
        Calendar now = Calendar.getInstance();
        int left = 24 * 3600 - (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60
                + now.get(Calendar.SECOND));
        TimerView timer = new TimerView(activity, attrs);
        // Running the main looper's pending messages lets the timer fill in its text fields first.
        shadowOf(Looper.getMainLooper()).idle();
        int shown = number(timer, R.id.txt_hourleft) * 3600 + number(timer, R.id.txt_minleft) * 60
                + number(timer, R.id.txt_sec_left);
        // The modulo absorbs the wrap at midnight: at 00:00:00 left is 86400 and shown may be 0,
        // giving 0. It also allows a one-second tick between reading the clock and reading the
        // view.
        assertTrue("shown " + shown + " s, left " + left + " s", (left - shown + 86400) % 86400 <= 1);

        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(timer);
        ((ViewGroup) timer.getParent()).removeView(timer);
        // Three seconds pass after detaching; an unchanged total shows no further ticks were
        // applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, number(timer, R.id.txt_hourleft) * 3600 + number(timer, R.id.txt_minleft) * 60
                + number(timer, R.id.txt_sec_left));
    }

    /** ProfileBarView's "get free" label blinks. */
    @Test
    public void profileBarBlinks() {
        ProfileBarView bar = new ProfileBarView(activity, attrs);
        Animation blink = bar.findViewById(R.id.tv_get_free).getAnimation();
        assertTrue(blink instanceof AlphaAnimation);
        assertEquals(1000L, blink.getDuration());
        assertTrue(blink.getRepeatCount() > 0);
    }

    /** Custom text views apply the font attribute (a missing asset leaves no typeface set) and refuse a selection menu. */
    @Test
    public void customTextViewsApplyFontAttributeAndRefuseSelectionMenu() {
        // Without the attribute a default typeface remains, unlike the null below.
        assertNotNull(new CustomTextView(activity, Robolectric.buildAttributeSet().build()).getTypeface());
        TextView[] views = {new CustomTextView(activity, attrs), new CustomEditText(activity, attrs)};
        for (TextView view : views) {
            assertNull(view.getTypeface());
            assertTrue(view.getCustomSelectionActionModeCallback() instanceof CustomActionMode);
            // Returning false from onCreateActionMode cancels the selection menu before it
            // appears.
            assertFalse(view.getCustomSelectionActionModeCallback().onCreateActionMode(null, null));
        }
    }

    private static int number(TimerView timer, int id) {
        // A padded value such as "05" parses to 5.
        return Integer.parseInt(((TextView) timer.findViewById(id)).getText().toString());
    }
}
