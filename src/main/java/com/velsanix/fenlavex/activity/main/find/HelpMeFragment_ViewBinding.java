/*
 * Implements ButterKnife's Unbinder for HelpMeFragment. The constructor resolves the list, the
 * placeholder image and the swipe layout from the fragment's root view by id. unbind nulls those
 * three fields and drops the target, and it throws if called a second time.
 */
package com.velsanix.fenlavex.activity.main.find;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class HelpMeFragment_ViewBinding<T extends HelpMeFragment> implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  public HelpMeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.defalut = Utils.findRequiredViewAsType(source, R.id.defalut, "field 'defalut'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.defalut = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
