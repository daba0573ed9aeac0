/*
 * Points PushMsgActivity's recycler and pull layout fields at views found by id, and nulls them in
 * unbind. Either view missing or of the wrong type makes the constructor throw with the field's
 * name.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.velsanix.fenlavex.views.pullableview.PullableRecyclerView;

public class PushMsgActivity_ViewBinding<T extends PushMsgActivity> implements Unbinder {
  protected T target;

  public PushMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", PullableRecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mRefreshView = null;

    this.target = null;
  }
}
