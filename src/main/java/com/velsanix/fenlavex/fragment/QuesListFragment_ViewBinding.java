/*
 * Looks up QuesListFragment's RecyclerView by id and assigns it to its field. unbind clears that
 * field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.velsanix.fenlavex.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class QuesListFragment_ViewBinding<T extends QuesListFragment> implements Unbinder {
  protected T target;

  public QuesListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the id is missing or its view is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;

    this.target = null;
  }
}
