/*
 * Finds the recycle_view RecyclerView in source and assigns it to MyExpressActivity.mRecyclerView,
 * failing if the view is missing or of another type. unbind nulls the field and the target, and
 * throws IllegalStateException if called again.
 */
package com.velsanix.fenlavex.express;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MyExpressActivity_ViewBinding<T extends MyExpressActivity> implements Unbinder {
  protected T target;

  public MyExpressActivity_ViewBinding(T target, View source) {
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
