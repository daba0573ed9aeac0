/*
 * Connects MySkillActivity's four view fields to the views with matching ids in the source view.
 * Each lookup throws if the view is missing or has the wrong type. unbind nulls the fields and may
 * be called only once.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;

public class MySkillActivity_ViewBinding<T extends MySkillActivity> implements Unbinder {
  protected T target;

  public MySkillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.add_skill = Utils.findRequiredViewAsType(source, R.id.add_skill, "field 'add_skill'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pullList = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullList'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.add_skill = null;
    target.mRecyclerView = null;
    target.pullList = null;

    this.target = null;
  }
}
