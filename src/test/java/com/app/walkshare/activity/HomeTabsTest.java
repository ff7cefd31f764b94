package com.app.walkshare.activity;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.app.walkshare.R;
import com.app.walkshare.TestSupport;
import com.app.walkshare.fragment.WheelOfFortuneFragment;
import com.app.walkshare.fragment.navfragment.CardFragment;
import com.app.walkshare.fragment.navfragment.DiceFragment;
import com.app.walkshare.fragment.navfragment.ProfileFragment;
import com.app.walkshare.fragment.navfragment.SlotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /** "value" picks the first tab; each bottom navigation item swaps its game into frame_layout. */
    @Test
    public void valueChoosesTabAndNavigationSwapsFragments() throws Exception {
        TestSupport.resetSingletons();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("value", 3);
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        BottomNavigationView navigation = (BottomNavigationView) home.findViewById(R.id.navigation);
        assertEquals(R.id.action_item4, navigation.getSelectedItemId());
        assertTrue(shown(home) instanceof DiceFragment);

        int[] items = {R.id.action_item1, R.id.action_item2, R.id.action_item3, R.id.action_item5};
        Class<?>[] fragments = {WheelOfFortuneFragment.class, CardFragment.class, SlotFragment.class,
                ProfileFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.findViewById(items[i]).performClick();
            assertEquals(items[i], navigation.getSelectedItemId());
            assertEquals(fragments[i], shown(home).getClass());
        }
    }

    private static Fragment shown(FragmentActivity activity) {
        shadowOf(activity.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }
}
