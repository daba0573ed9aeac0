/*
 * Binds CommonQuesActivity's single list field, looked up as a required RecyclerView under
 * recycle_view, and clears it. unbind nulls the field and then the target, so a second call throws
 * IllegalStateException.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class CommonQuesActivity_ViewBinding<T extends CommonQuesActivity> implements Unbinder {
  protected T target;

  public CommonQuesActivity_ViewBinding(T target, View source) {
    this.target = target;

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
