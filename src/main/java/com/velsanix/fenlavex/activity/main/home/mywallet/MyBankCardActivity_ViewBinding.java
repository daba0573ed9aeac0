/*
 * ButterKnife binding that assigns MyBankCardActivity's RecyclerView field from the inflated
 * layout and clears it on unbind.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MyBankCardActivity_ViewBinding<T extends MyBankCardActivity> implements Unbinder {
  protected T target;

  public MyBankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if recycle_view is missing from source or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
