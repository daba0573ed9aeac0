/*
 * Fills WithdrawRevocationFragment's PullableRecyclerView and PullToRefreshLayout fields by id
 * from the inflated view. unbind nulls them and drops the target reference, which is also the
 * guard that makes a second unbind throw IllegalStateException.
 */
package com.velsanix.fenlavex.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.velsanix.fenlavex.views.pullableview.PullableRecyclerView;

public class WithdrawRevocationFragment_ViewBinding<T extends WithdrawRevocationFragment> implements Unbinder {
  protected T target;

  public WithdrawRevocationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails on a missing id or a view of the wrong type, and the quoted field name
    // appears in the failure message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", PullableRecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mRefreshView = null;

    this.target = null;
  }
}
