/*
 * Checks WinnerShowDialog built with type 1 on a plain Activity. It covers the close button and
 * wait-time text at first, the button after 10 s, the per-game popup flag it sets, and closing.
 */
package com.app.walkshare.util;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.prefs.CardPref;
import com.app.walkshare.prefs.DicePref;
import com.app.walkshare.prefs.SlotPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WinnerShowDialogTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    /** Close button hidden for 10 s (win_string has no entry: texts stay), then shown; ShownDone for the type's game only. */
    @Test
    public void closeAfterTenSecondsAndShownDoneForType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 1 is the type that marks SlotPref's popup as shown, while CardPref and DicePref
        // stay unset.
        WinnerShowDialog dialog = new WinnerShowDialog(activity, 1);
        dialog.show();
        // Idling runs any tasks posted while showing, before the first checks.
        shadowOf(Looper.getMainLooper()).idle();
        View close = dialog.findViewById(R.id.btn_close);
        assertEquals(View.GONE, close.getVisibility());
        // Only the prefix is fixed; the rest of the wait-time text is not checked.
        assertTrue(((TextView) dialog.findViewById(R.id.wait_time)).getText().toString().startsWith("Wait time : 00 : "));
        assertEquals("", ((TextView) dialog.findViewById(R.id.text_name)).getText().toString());
        assertFalse(SlotPref.getInstance(activity).isShownWineerPopup());

        // Before 10 s the close button is hidden and the slot flag is off; after it both change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertTrue(SlotPref.getInstance(activity).isShownWineerPopup());
        assertFalse(CardPref.getInstance(activity).isShownWineerPopup());
        assertFalse(DicePref.getInstance(activity).isShownWineerPopup());
        close.performClick();
        assertFalse(dialog.isShowing());
    }
}
