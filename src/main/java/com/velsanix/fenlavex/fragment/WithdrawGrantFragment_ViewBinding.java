/*
 * Binds WithdrawGrantFragment's list and refresh layout fields by id, and unbind clears them along
 * with the target. A repeated unbind therefore throws IllegalStateException instead of running
 * twice.
 */
package com.velsanix.fenlavex.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.velsanix.fenlavex.views.pullableview.PullableRecyclerView;

public class WithdrawGrantFragment_ViewBinding<T extends WithdrawGrantFragment> implements Unbinder {
  protected T target;

  public WithdrawGrantFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is absent from the source tree or its view is not the expected class,
    // and the field name is quoted in the message.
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
