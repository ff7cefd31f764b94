/*
 * A lazily created singleton that maps a footer position to a new fragment; only position 1 is
 * handled, creating a HomeFragment.
 */
package com.app.walkshare.fragmentfactory;

import com.app.walkshare.fragment.BaseFragment;
import com.app.walkshare.fragment.navfragment.HomeFragment;

public class FragmentFactory {

    private BaseFragment baseFragment;
    private static FragmentFactory instance;

    public static FragmentFactory getInstance() {
        if (instance == null) {
            instance = new FragmentFactory();
        }
        return instance;
    }


    /**
     * Other positions return whatever the last call stored, null before any call with 1.
     */
    public BaseFragment getFooterFragment(final int position) {

        switch (position) {
            case 1:
                baseFragment = new HomeFragment();
                break;
        }
        return baseFragment;
    }


}
