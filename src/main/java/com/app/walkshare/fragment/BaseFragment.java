package com.app.walkshare.fragment;

import android.support.v4.app.Fragment;

/**
 * Common parent of the navigation fragments; adds nothing to Fragment.
 */
public class BaseFragment extends Fragment {
}
