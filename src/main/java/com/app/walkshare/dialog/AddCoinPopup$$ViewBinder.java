/*
 * Butter Knife binder that finds the popup's required watch button, casts it into the dialog's
 * field, and clears that field again on unbind.
 */
package com.app.walkshare.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.app.walkshare.R;

public class AddCoinPopup$$ViewBinder<T extends AddCoinPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnwatch, "field 'btnwatch'");
    target.btnwatch = finder.castView(view, R.id.btnwatch, "field 'btnwatch'");
  }

  @Override
  public void unbind(T target) {
    target.btnwatch = null;
  }
}
