/*
 * Binds TimerView's four countdown text fields. bind looks up each id in source, casts the view to
 * the field's type and stores it, and unbind clears the fields. The quoted field names appear in
 * the error ButterKnife raises when a required id is absent.
 */
package com.app.walkshare.view;

import android.view.View;

import butterknife.ButterKnife;

import com.app.walkshare.R;

public class TimerView$$ViewBinder<T extends TimerView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The fields are package-private in TimerView, so this class in the same package can
        // assign them directly.
        View view;
        view = finder.findRequiredView(source, R.id.txt_hourleft, "field 'mTxtHrLeft'");
        target.mTxtHrLeft = finder.castView(view, R.id.txt_hourleft, "field 'mTxtHrLeft'");
        view = finder.findRequiredView(source, R.id.txt_minleft, "field 'mTxtMinLeft'");
        target.mTxtMinLeft = finder.castView(view, R.id.txt_minleft, "field 'mTxtMinLeft'");
        view = finder.findRequiredView(source, R.id.txt_sec_left, "field 'mTxtSecLeft'");
        target.mTxtSecLeft = finder.castView(view, R.id.txt_sec_left, "field 'mTxtSecLeft'");
        view = finder.findRequiredView(source, R.id.txt_timer_left, "field 'mTimer'");
        target.mTimer = finder.castView(view, R.id.txt_timer_left, "field 'mTimer'");
    }

    @Override
    public void unbind(T target) {
        target.mTxtHrLeft = null;
        target.mTxtMinLeft = null;
        target.mTxtSecLeft = null;
        target.mTimer= null;
    }
}
