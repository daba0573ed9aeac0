/*
 * Binds the record list and the pull-to-refresh container of BalanceWithdrawalDetailActivity by
 * id, and nulls both on unbind.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;

public class BalanceWithdrawalDetailActivity_ViewBinding<T extends BalanceWithdrawalDetailActivity> implements Unbinder {
  protected T target;

  public BalanceWithdrawalDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pullList = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullList'", PullToRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.pullList = null;

    this.target = null;
  }
}
