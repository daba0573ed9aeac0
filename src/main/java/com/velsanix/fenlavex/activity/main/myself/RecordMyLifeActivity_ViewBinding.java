/*
 * Connects RecordMyLifeActivity's six view fields to the views with matching ids in the source
 * view. Each lookup throws if the view is missing or has the wrong type. unbind nulls every field
 * and drops the target, so it can run only once.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class RecordMyLifeActivity_ViewBinding<T extends RecordMyLifeActivity> implements Unbinder {
  protected T target;

  public RecordMyLifeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string becomes part of the exception message if this id cannot be found or
    // cast.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.head_bg_img = Utils.findRequiredViewAsType(source, R.id.head_bg_img, "field 'head_bg_img'", ImageView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.motto = Utils.findRequiredViewAsType(source, R.id.motto, "field 'motto'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.head_bg_img = null;
    target.head_img = null;
    target.back_img = null;
    target.name = null;
    target.motto = null;

    this.target = null;
  }
}
