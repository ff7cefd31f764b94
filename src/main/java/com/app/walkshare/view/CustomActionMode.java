package com.app.walkshare.view;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Selection callback for CustomTextView and CustomEditText: it opens no selection menu, so text
 * cannot be copied or pasted through it.
 */
public class CustomActionMode implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
