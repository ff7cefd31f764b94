/*
 * Butter Knife binder that fills CustomAlertPopup's five text-view fields from the inflated layout
 * and nulls all five on unbind. It sets no click listeners, because the popup wires its own.
 */
package com.app.walkshare.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.app.walkshare.R;

public class CustomAlertPopup$$ViewBinder<T extends CustomAlertPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the layout must contain all five views.
    view = finder.findRequiredView(source, R.id.txt_ok, "field 'txtOk'");
    target.txtOk = finder.castView(view, R.id.txt_ok, "field 'txtOk'");
    view = finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txt_message, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    target.txtCancel = finder.castView(view, R.id.txt_cancel, "field 'txtCancel'");
    view = finder.findRequiredView(source, R.id.txt_sep, "field 'txt_sep'");
    target.txt_sep = finder.castView(view, R.id.txt_sep, "field 'txt_sep'");
  }

  @Override
  public void unbind(T target) {
    target.txtOk = null;
    target.txtMessage = null;
    target.txtTitle = null;
    target.txtCancel = null;
    target.txt_sep = null;
  }
}
