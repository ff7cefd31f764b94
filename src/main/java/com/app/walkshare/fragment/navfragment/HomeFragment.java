/*
 * Gives the home tab its view, inflated from the view pager layout, and adds no other behaviour.
 */
package com.app.walkshare.fragment.navfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.walkshare.R;
import com.app.walkshare.fragment.BaseFragment;

public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False lets the fragment manager attach the view to the container itself.
        return inflater.inflate(R.layout.fragment_view_pager_layout, container, false);
    }

}
