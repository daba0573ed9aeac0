/*
 * Binds three fields of UserCenterActivityBackup—the title bar, the location text and the
 * avatar—using required lookups. The album row is found only to attach a debounced listener that
 * forwards to onClick; unlike the main binder, the avatar gets no click handler. unbind nulls
 * those three fields.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import com.velsanix.fenlavex.R;

public class UserCenterActivityBackup$$ViewBinder<T extends com.velsanix.fenlavex.activity.UserCenterActivityBackup> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.my_tv_location, "field 'mMyTvLocation'");
    target.mMyTvLocation = finder.castView(view, R.id.my_tv_location, "field 'mMyTvLocation'");
    view = finder.findRequiredView(source, R.id.my_user_icon, "field 'mMyUserIcon'");
    target.mMyUserIcon = finder.castView(view, R.id.my_user_icon, "field 'mMyUserIcon'");
    // This row is found only for its listener, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.user_center_rl_mypicture, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mMyTvLocation = null;
    target.mMyUserIcon = null;
  }
}
