/*
 * Exercises the dialog classes under Robolectric, reading their views by id after each is shown.
 * DialogManager's showCustomDialog overloads are driven in sequence. The shared callback appends
 * "ok " or "cancel " to calls, so the final string records the order of button presses.
 * CommonPopup and LoadingCustomPopup show themselves on construction. WinDialogClass is built and
 * shown for each outcome and game type through amount, and those dialogs also feed WinPref's wheel
 * tallies.
 */
package com.app.walkshare.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.listener.ICustomErrorCallBack;
import com.app.walkshare.prefs.WinPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    /**
     * Each callback method appends a word and a space, so the three callback clicks give "ok
     * cancel ok ".
     */
    private final StringBuilder calls = new StringBuilder();
    private final ICustomErrorCallBack callBack = new ICustomErrorCallBack() {
        @Override
        public void onOkClicked() {
            calls.append("ok ");
        }

        @Override
        public void onCancelClicked() {
            calls.append("cancel ");
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The five showCustomDialog forms: texts, the two-button form, OK/Cancel reaching the callback. */
    @Test
    public void showCustomDialogFormsReachCallback() {
        DialogManager.showCustomDialog(activity, "Title", "Message");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Title", text(dialog, R.id.txt_title));
        assertEquals("Message", text(dialog, R.id.txt_message));
        // The one-button forms hide txt_cancel.
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_cancel).getVisibility());
        dialog.findViewById(R.id.txt_ok).performClick();
        // OK dismisses the dialog even when no callback is given.
        assertFalse(dialog.isShowing());

        DialogManager.showCustomDialog(activity, "Only message");
        // With only a message, the app name fills the title.
        assertEquals(activity.getString(R.string.app_name), text(ShadowDialog.getLatestDialog(), R.id.txt_title));

        DialogManager.showCustomDialog(activity, "Ask", callBack);
        // The first click that reaches the callback records "ok ".
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();

        DialogManager.showCustomDialog(activity, "Sure?", "No", "Yes", callBack);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("No", text(dialog, R.id.txt_cancel));
        assertEquals("Yes", text(dialog, R.id.txt_ok));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txt_cancel).getVisibility());
        // In the two-button form, Cancel both reaches onCancelClicked and dismisses the dialog.
        dialog.findViewById(R.id.txt_cancel).performClick();
        assertFalse(dialog.isShowing());

        DialogManager.showCustomDialog(activity, "T2", "M2", callBack);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("T2", text(dialog, R.id.txt_title));
        dialog.findViewById(R.id.txt_ok).performClick();
        assertEquals("ok cancel ok ", calls.toString());
    }

    /** CommonPopup shows its text and closes on rl_btn; LoadingCustomPopup obeys isCancel. */
    @Test
    public void commonAndLoadingPopups() {
        CommonPopup popup = new CommonPopup(activity, "Hello");
        assertTrue(popup.isShowing());
        assertEquals("Hello", text(popup, R.id.tv_title));
        popup.findViewById(R.id.rl_btn).performClick();
        assertFalse(popup.isShowing());

        // Built with isCancel false and true: only the true one closes on back, and both are
        // showing at once.
        LoadingCustomPopup fixed = new LoadingCustomPopup(activity, false);
        LoadingCustomPopup cancelable = new LoadingCustomPopup(activity, true);
        assertTrue(fixed.isShowing());
        fixed.onBackPressed();
        cancelable.onBackPressed();
        assertTrue(fixed.isShowing());
        assertFalse(cancelable.isShowing());
    }

    /**
     * WinDialogClass's amount per game and outcome; a game loss shows no amount once its total is 0.
     * Only the wheel's dialogs count as wheel rounds.
     */
    @Test
    public void winDialogAmountByGameAndOutcome() {
        WinPref.getInstance(activity).setDiceWin();
        // Outcome 1 for game types 1 to 4 gives +40, +50, +60 and +60 rs.
        assertEquals("+40rs", amount(1, 1));
        assertEquals("+50rs", amount(1, 2));
        assertEquals("+60rs", amount(1, 3));
        assertEquals("+60rs", amount(1, 4));
        // Outcome 0 shows -10rs for types 1 and 4 and an empty text for types 2 and 3. Under the
        // rule above, the empty text is a loss whose total is 0.
        assertEquals("-10rs", amount(0, 1));
        assertEquals("", amount(0, 2));
        assertEquals("", amount(0, 3));
        assertEquals("-10rs", amount(0, 4));
        // Eight dialogs leave the wheel win and loss tallies at 1 each, so only one game type's
        // win and loss counted as wheel rounds.
        assertEquals(1, WinPref.getInstance(activity).getWheelWin());
        assertEquals(1, WinPref.getInstance(activity).getWheelLost());

        // With outcome 0 and type 2, the retry button reads Close and dismisses the dialog.
        WinDialogClass dialog = new WinDialogClass(activity, 0, 2);
        dialog.show();
        assertEquals("Close", text(dialog, R.id.btntryagain));
        dialog.findViewById(R.id.btntryagain).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Builds, shows, reads and dismisses one dialog, so each call leaves no dialog showing.
     */
    private String amount(int outcome, int gameType) {
        WinDialogClass dialog = new WinDialogClass(activity, outcome, gameType);
        dialog.show();
        String amount = text(dialog, R.id.amount);
        dialog.dismiss();
        return amount;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
