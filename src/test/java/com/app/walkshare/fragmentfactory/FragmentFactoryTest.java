/*
 * Checks FragmentFactory's footer lookup on a freshly built singleton, from an empty start through
 * repeated position 1 requests.
 */
package com.app.walkshare.fragmentfactory;

import com.app.walkshare.TestSupport;
import com.app.walkshare.fragment.BaseFragment;
import com.app.walkshare.fragment.navfragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentFactoryTest {

    /** Position 1 builds a HomeFragment; other positions give the last one built (none at first). */
    @Test
    public void footerFragmentByPosition() throws Exception {
        // Clearing the static instance makes getInstance build a new factory, so no fragment from
        // an earlier test is remembered.
        TestSupport.setStatic(FragmentFactory.class, "instance", null);
        FragmentFactory factory = FragmentFactory.getInstance();
        assertNull(factory.getFooterFragment(2));
        BaseFragment home = factory.getFooterFragment(1);
        assertTrue(home instanceof HomeFragment);
        assertSame(home, factory.getFooterFragment(3));
        // A second call for position 1 builds another fragment rather than reusing the first.
        assertNotSame(home, factory.getFooterFragment(1));
    }
}
