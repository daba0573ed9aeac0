/*
 * Assigns WithdrawCheckFragment's PullableRecyclerView and PullToRefreshLayout fields from a view
 * tree by id. unbind nulls both fields and the stored target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.velsanix.fenlavex.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.velsanix.fenlavex.views.pullableview.PullableRecyclerView;

public class WithdrawCheckFragment_ViewBinding<T extends WithdrawCheckFragment> implements Unbinder {
  protected T target;

  public WithdrawCheckFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or its view has another type, and the error names the
    // field.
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
