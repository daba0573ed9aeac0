/*
 * Finds recycle_view in source and assigns it to ExpressFinishOrderActivity.mRecyclerView, failing
 * if the view is missing or of another type. unbind nulls that field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.velsanix.fenlavex.express;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ExpressFinishOrderActivity_ViewBinding<T extends ExpressFinishOrderActivity> implements Unbinder {
  protected T target;

  public ExpressFinishOrderActivity_ViewBinding(T target, View source) {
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
