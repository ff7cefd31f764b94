/*
 * Screen that inflates its layout and, on first creation only, puts a new wheel-of-fortune
 * fragment into the frame layout container.
 */
package com.app.walkshare.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.app.walkshare.R;
import com.app.walkshare.fragment.WheelOfFortuneFragment;

public class WheelFortuneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_fortune);

        // A recreated activity keeps the fragment restored with its state.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Because this is a replace and not an add, any fragment already in that container is
            // removed, so the frame holds only this one.
            ft.replace(R.id.frame_layout, WheelOfFortuneFragment.newInstance());
            ft.commit();
        }
    }

}
