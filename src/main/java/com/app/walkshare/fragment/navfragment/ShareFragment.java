/*
 * Shows the shared view-pager layout as a fragment screen. onCreateView returns the inflated view
 * without attaching it, leaving that to the fragment manager, and onViewCreated calls setUpView
 * after the base class has handled the view.
 */
package com.app.walkshare.fragment.navfragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.walkshare.R;
import com.app.walkshare.fragment.BaseFragment;

public class ShareFragment extends BaseFragment{
    private ViewPager _mViewPager;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_pager_layout, container,false);
    }
    private void setUpView() {

    }

}
