/*
 * Drives HomeActivity under Robolectric, using the "value" extra to pick the opening tab. One test
 * maps that extra and each bottom navigation item to the fragment placed in frame_layout. Two
 * tests advance the paused main looper's clock to check that the CatLoadingView loaders added by
 * the tabs close, even when their tab has been replaced or the activity has saved its state. Each
 * test resets the singletons itself.
 */
package com.app.walkshare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.fragment.WheelOfFortuneFragment;
import com.app.walkshare.fragment.navfragment.CardFragment;
import com.app.walkshare.fragment.navfragment.DiceFragment;
import com.app.walkshare.fragment.navfragment.ProfileFragment;
import com.app.walkshare.fragment.navfragment.SlotFragment;
import com.roger.catloadinglibrary.CatLoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /** "value" picks the first tab; each bottom navigation item swaps its game into frame_layout. */
    @Test
    public void valueChoosesTabAndNavigationSwapsFragments() throws Exception {
        TestSupport.resetSingletons();
        // Value 3 selects the fourth item, the dice tab, so the extra counts tabs from 0; the
        // other tests use 1 for the card tab and 0 for the wheel tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("value", 3);
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        BottomNavigationView navigation = (BottomNavigationView) home.findViewById(R.id.navigation);
        assertEquals(R.id.action_item4, navigation.getSelectedItemId());
        assertTrue(shown(home) instanceof DiceFragment);

        // action_item4 is left out because the dice tab is already selected, so every click in the
        // loop changes the tab.
        int[] items = {R.id.action_item1, R.id.action_item2, R.id.action_item3, R.id.action_item5};
        Class<?>[] fragments = {WheelOfFortuneFragment.class, CardFragment.class, SlotFragment.class,
                ProfileFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.findViewById(items[i]).performClick();
            assertEquals(items[i], navigation.getSelectedItemId());
            assertEquals(fragments[i], shown(home).getClass());
        }
    }

    /** Card, then Slot 1 s later, then Dice 1 s later: the left tabs' late loader dismisses do nothing. */
    @Test
    public void leavingGameTabsBeforeTheirLoadersClose() throws Exception {
        TestSupport.resetSingletons();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("value", 1);
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        BottomNavigationView navigation = (BottomNavigationView) home.findViewById(R.id.navigation);
        // Timeline: the card tab opens at 0 ms, the slot tab at 1000 ms and the dice tab at 2000
        // ms; 100 ms later, the dice tab's own loader is found in its child fragment manager.
        idle(1000);
        navigation.findViewById(R.id.action_item3).performClick();
        idle(1000);
        navigation.findViewById(R.id.action_item4).performClick();
        idle(100);
        Fragment dice = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(dice instanceof DiceFragment);
        assertTrue(hasLoader(dice.getChildFragmentManager()));
        // The further 4000 ms lets the card and slot tabs' delayed dismisses fire. assertSame
        // shows they did not swap out or remove the dice tab, and the dice tab's own loader is
        // gone.
        idle(4000);
        assertSame(dice, home.getSupportFragmentManager().findFragmentById(R.id.frame_layout));
        assertFalse(hasLoader(dice.getChildFragmentManager()));
    }

    /** The wheel tab's loader still closes when the activity has saved its state before 3 s. */
    @Test
    public void wheelLoaderClosesAfterStateSaved() throws Exception {
        TestSupport.resetSingletons();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("value", 0);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent)
                .create().start().resume();
        // The wheel tab's loader is looked for in the activity's own fragment manager, not in a
        // child one.
        assertTrue(hasLoader(controller.get().getSupportFragmentManager()));
        // After saveInstanceState, a plain FragmentTransaction.commit throws
        // IllegalStateException, so the 4 s idle checks that the loader still closes in that
        // state.
        controller.pause().stop().saveInstanceState(new Bundle());
        idle(4000);
        assertFalse(hasLoader(controller.get().getSupportFragmentManager()));
    }

    private static boolean hasLoader(FragmentManager manager) {
        // Only the manager's direct fragments are checked, not their children.
        for (Fragment f : manager.getFragments()) {
            if (f instanceof CatLoadingView) {
                return true;
            }
        }
        return false;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Fragment shown(FragmentActivity activity) {
        // Idles first so that the transaction started by the last click has run before
        // frame_layout is read.
        shadowOf(activity.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }
}
