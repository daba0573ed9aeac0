/*
 * Wires submit_btn in source to ExpressRealNameActivity.onClick() through a debouncing listener
 * that drops rapid repeat taps. The button is kept in a field so unbind can remove the listener.
 * unbind clears the listener, the view and the target, so a second call throws
 * IllegalStateException.
 */
package com.velsanix.fenlavex.express;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ExpressRealNameActivity_ViewBinding<T extends ExpressRealNameActivity> implements Unbinder {
  protected T target;

  private View submitBtnView;

  public ExpressRealNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    this.target = null;
  }
}
