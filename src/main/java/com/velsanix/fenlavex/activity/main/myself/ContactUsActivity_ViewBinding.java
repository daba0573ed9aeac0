/*
 * Binds ContactUsActivity's service_phone label and routes its clicks to onServicePhoneClick. The
 * constructor keeps the found view in servicePhoneView, so unbind can detach the listener as well
 * as null the field.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ContactUsActivity_ViewBinding<T extends ContactUsActivity> implements Unbinder {
  protected T target;

  private View servicePhoneView;

  public ContactUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.service_phone, "field 'service_phone' and method 'onServicePhoneClick'");
    target.service_phone = Utils.castView(view, R.id.service_phone, "field 'service_phone'", TextView.class);
    servicePhoneView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // a posted re-enable, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServicePhoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.service_phone = null;

    // Detaching the listener means the view no longer references an anonymous class that holds
    // target.
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;

    this.target = null;
  }
}
