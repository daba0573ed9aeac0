/*
 * Wires the annotated fields of TransactionDetailsActivity to views in the given layout and sends
 * taps on the calendar view to its onClick. The constructor looks up each required view by id and
 * casts it to the field's type, and fails if one is missing. unbind clears those fields, removes
 * the click listener and drops the target, so a second unbind throws.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;

public class TransactionDetailsActivity_ViewBinding<T extends TransactionDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener it set.
   */
  private View viewRili;

  public TransactionDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pullList = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullList'", PullToRefreshLayout.class);
    target.data_tv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'data_tv'", TextView.class);
    target.expenditure_tv = Utils.findRequiredViewAsType(source, R.id.expenditure_tv, "field 'expenditure_tv'", TextView.class);
    target.income_tv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'income_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rili, "method 'onClick'");
    viewRili = view;
    // The debouncing listener ignores rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.pullList = null;
    target.data_tv = null;
    target.expenditure_tv = null;
    target.income_tv = null;

    viewRili.setOnClickListener(null);
    viewRili = null;

    this.target = null;
  }
}
