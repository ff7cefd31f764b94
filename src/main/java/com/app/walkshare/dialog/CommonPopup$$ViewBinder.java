/*
 * Butter Knife binder for CommonPopup that binds the title text view and routes clicks on rl_btn
 * to close_popup.
 */
package com.app.walkshare.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.walkshare.R;

public class CommonPopup$$ViewBinder<T extends CommonPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_btn, "method 'close_popup'");
    // The debouncing listener ignores further clicks until the next frame, so one quick double tap
    // does not call close_popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_popup();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
  }
}
