/*
 * Binds the invite screen's title bar and QR image fields, and routes clicks on the submit view to
 * target.onClick through a debouncing listener. unbind clears the two fields but leaves the
 * listener on the view.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.TitleBar;

public class InviteActivity$$ViewBinder<T extends com.velsanix.fenlavex.activity.InviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode'");
    target.mIvQrcode = finder.castView(view, R.id.iv_qrcode, "field 'mIvQrcode'");
    // The submit view is looked up only to attach the listener; no field stores it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that follow too closely after the previous one,
    // then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mIvQrcode = null;
  }
}
