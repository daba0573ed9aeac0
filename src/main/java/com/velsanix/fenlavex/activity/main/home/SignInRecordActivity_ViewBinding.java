/*
 * Binds the PullableRecyclerView at recycle_view and the PullToRefreshLayout at refresh_view into
 * the activity's two fields. Each lookup fails if the view is absent or of the wrong type. unbind
 * nulls both fields and the stored target, and calling it a second time throws
 * IllegalStateException because target is already null.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.velsanix.fenlavex.views.pullableview.PullableRecyclerView;

public class SignInRecordActivity_ViewBinding<T extends SignInRecordActivity> implements Unbinder {
  protected T target;

  public SignInRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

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
