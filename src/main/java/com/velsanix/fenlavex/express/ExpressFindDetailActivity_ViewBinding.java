/*
 * Links ExpressFindDetailActivity's mRecyclerView to the recycle_view view; construction fails if
 * that view is missing or is not a RecyclerView. unbind clears the field and the target. Calling
 * unbind again throws IllegalStateException.
 */
package com.velsanix.fenlavex.express;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ExpressFindDetailActivity_ViewBinding<T extends ExpressFindDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressFindDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
