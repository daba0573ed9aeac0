/*
 * Looks up the recycler view and the pull-to-refresh layout of MyDemandActivity by id and stores
 * them in its fields; findRequiredViewAsType throws if either id is missing or has another type.
 * unbind nulls both fields and the target, so calling it twice throws IllegalStateException.
 */
package com.velsanix.fenlavex.activity.main.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;

public class MyDemandActivity_ViewBinding<T extends MyDemandActivity> implements Unbinder {
  protected T target;

  public MyDemandActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pullList = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullList'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.pullList = null;

    this.target = null;
  }
}
