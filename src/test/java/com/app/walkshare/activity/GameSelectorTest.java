/*
 * Checks the game chooser screen under Robolectric, building a fresh activity for each test. One
 * test taps the slot tile, checks its start dialog, and follows Start Now into HomeActivity. The
 * other steps the main looper's clock to watch the pulse animation pass from tile to tile.
 */
package com.app.walkshare.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameSelectorTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so the activity does not pick up preferences or ad
        // bridges left by an earlier test.
        TestSupport.resetSingletons();
        activity = Robolectric.buildActivity(GameSelectorActivity.class).setup().get();
    }

    /** A tile opens its start dialog; Start Now opens HomeActivity with the game's "value". */
    @Test
    public void tileOpensStartDialogAndStartNowOpensHome() {
        activity.findViewById(R.id.ll_spin_slot).performClick();
        // The latest dialog is the one the tile click just opened; its image, amounts and name
        // identify the slot game.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(R.drawable.slotmachine,
                shadowOf(((ImageView) dialog.findViewById(R.id.img_game)).getDrawable()).getCreatedFromResId());
        assertEquals("+60Rs", text(dialog, R.id.win_text));
        assertEquals("-10Rs", text(dialog, R.id.loss_text));
        assertEquals("Spin A Shot", text(dialog, R.id.name));

        dialog.findViewById(R.id.start_now).performClick();
        // getNextStartedActivity returns the intent given to startActivity without launching it;
        // value 2 is the slot game's choice.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("value", -1));
        assertFalse(dialog.isShowing());
    }

    /** The pulse moves from tile to tile, one tile at a time, and round to the first again. */
    @Test
    public void pulseMovesFromTileToTile() {
        // The wheel tile is listed again at the end so the last step checks that the pulse wraps
        // from the dice tile back to the first tile.
        int[] tiles = {R.id.ll_rotate_wheel, R.id.ll_find_card, R.id.ll_spin_slot, R.id.ll_throw_dice,
                R.id.ll_rotate_wheel};
        assertNotNull(activity.findViewById(tiles[0]).getAnimation());
        for (int i = 1; i < tiles.length; i++) {
            // Each 1750 ms step must move the pulse exactly one tile: the previous tile loses its
            // animation and the next tile gains one.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1750));
            assertNull(activity.findViewById(tiles[i - 1]).getAnimation());
            assertNotNull(activity.findViewById(tiles[i]).getAnimation());
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
