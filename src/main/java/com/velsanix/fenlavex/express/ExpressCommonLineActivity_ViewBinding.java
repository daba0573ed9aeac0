/*
 * Links ExpressCommonLineActivity's RecyclerView and add button, and sends taps on the button to
 * the activity's onClick. The button view is also kept in addCommonLineBtnView, so unbind can
 * remove the listener after nulling the fields. Missing or wrongly typed views make the
 * constructor fail. A second unbind throws, because target is cleared on the first.
 */
package com.velsanix.fenlavex.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ExpressCommonLineActivity_ViewBinding<T extends ExpressCommonLineActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can take the click listener off the button.
   */
  private View addCommonLineBtnView;

  @UiThread
  public ExpressCommonLineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_common_line_btn, "field 'add_common_line_btn' and method 'onClick'");
    target.add_common_line_btn = Utils.castView(view, R.id.add_common_line_btn, "field 'add_common_line_btn'", Button.class);
    addCommonLineBtnView = view;
    // A debouncing listener ignores taps that come in quick succession, so a burst of taps opens
    // AddCommonLineActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.add_common_line_btn = null;

    // Clearing the listener means the view no longer holds the activity through the captured
    // target.
    addCommonLineBtnView.setOnClickListener(null);
    addCommonLineBtnView = null;

    this.target = null;
  }
}
