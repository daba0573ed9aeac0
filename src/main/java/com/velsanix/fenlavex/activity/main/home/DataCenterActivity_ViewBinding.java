/*
 * Assigns and releases the two bound views of DataCenterActivity. The constructor finds
 * recycle_view and refresh_view in the root view, checks their types and stores them in
 * mRecyclerView and pullList. unbind sets both to null and forgets the target, so a second call
 * throws IllegalStateException.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;

public class DataCenterActivity_ViewBinding<T extends DataCenterActivity> implements Unbinder {
  protected T target;

  public DataCenterActivity_ViewBinding(T target, View source) {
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
