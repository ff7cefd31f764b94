/*
 * Common FragmentActivity parent that every activity in these files extends; its onCreate calls
 * checkForCrashes after the framework's own setup.
 */
package com.app.walkshare.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkForCrashes();
    }

    private void checkForCrashes() {
    }

}
