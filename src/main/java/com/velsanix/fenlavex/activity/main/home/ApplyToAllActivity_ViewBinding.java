/*
 * Connects ApplyToAllActivity's four view fields to views found by ID in a given root, and clears
 * them again. The constructor looks up each view as a required view of the declared type. unbind
 * nulls the fields and then the target reference.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ApplyToAllActivity_ViewBinding<T extends ApplyToAllActivity> implements Unbinder {
  protected T target;

  public ApplyToAllActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_application_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.edit_ll = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'edit_ll'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.back_ll = null;
    target.search_ll = null;
    target.edit_ll = null;

    this.target = null;
  }
}
