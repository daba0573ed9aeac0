/*
 * Binds PaymentFailActivity's message view and confirm button by id and routes confirm clicks to
 * sureBtnOnClick. unbind reverses all of this. The button is also kept in sureButton so unbind can
 * remove its listener after clearing the target's fields.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class PaymentFailActivity_ViewBinding<T extends PaymentFailActivity> implements Unbinder {
  protected T target;

  private View sureButton;

  public PaymentFailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.payment_fail = Utils.findRequiredViewAsType(source, R.id.payment_fail, "field 'payment_fail'", TextView.class);

    View view;
    // A single required lookup serves both the field and the click handler, so a layout without
    // this id fails for both.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sure_btn' and method 'sureBtnOnClick'");
    target.sure_btn = Utils.castView(view, R.id.sure_btn, "field 'sure_btn'", Button.class);
    sureButton = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // sureBtnOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureBtnOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payment_fail = null;
    target.sure_btn = null;

    // Removing the listener stops the button from keeping a reference to the target after unbind.
    sureButton.setOnClickListener(null);
    sureButton = null;

    this.target = null;
  }
}
