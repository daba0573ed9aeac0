/*
 * Binds PaymentSuccessActivity's message view, confirm button and action-bar layout by id, and
 * routes confirm clicks to onViewClicked. The button is kept in sureButton so unbind can detach
 * its listener. Each lookup is required, so a layout missing any of the three ids fails in the
 * constructor with the field's name.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class PaymentSuccessActivity_ViewBinding<T extends PaymentSuccessActivity> implements Unbinder {
  protected T target;

  private View sureButton;

  public PaymentSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.payment_success = Utils.findRequiredViewAsType(source, R.id.payment_success, "field 'payment_success'", TextView.class);

    View view;
    // One lookup feeds both the sure_btn field and the click handler.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sure_btn' and method 'onViewClicked'");
    target.sure_btn = Utils.castView(view, R.id.sure_btn, "field 'sure_btn'", Button.class);
    sureButton = view;
    // Debouncing drops rapid repeat taps, so one burst sends the broadcast once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    // Also a required lookup, even though it is bound after the click listener.
    target.mLayoutActionbar = Utils.findRequiredViewAsType(source, R.id.layout_actionbar, "field 'mLayoutActionbar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payment_success = null;
    target.sure_btn = null;
    target.mLayoutActionbar = null;

    // The listener is detached so the button no longer holds the target once unbinding is done.
    sureButton.setOnClickListener(null);
    sureButton = null;

    this.target = null;
  }
}
