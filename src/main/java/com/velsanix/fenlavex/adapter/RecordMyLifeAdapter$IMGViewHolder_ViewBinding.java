/*
 * Connects a RecordMyLifeAdapter.IMGViewHolder to the views of the image-and-text row. The
 * constructor finds seven views under source by id, casts each to its declared type and stores it
 * on the holder; unbind sets all seven back to null and drops the target.
 */
package com.velsanix.fenlavex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class RecordMyLifeAdapter$IMGViewHolder_ViewBinding<T extends RecordMyLifeAdapter.IMGViewHolder>
    implements Unbinder {
  protected T target;

  public RecordMyLifeAdapter$IMGViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.date_day = Utils.findRequiredViewAsType(source, R.id.date_day, "field 'date_day'", TextView.class);
    target.date_month = Utils.findRequiredViewAsType(source, R.id.date_month, "field 'date_month'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // recycle_view must be a RecyclerView in the layout; RecordMyLifeAdapter adds a divider to it
    // when the holder is created and gives it a grid and an image adapter on every bind.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.liked_num = Utils.findRequiredViewAsType(source, R.id.liked_num, "field 'liked_num'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.date_day = null;
    target.date_month = null;
    target.title = null;
    target.recycle_view = null;
    target.time = null;
    target.liked_num = null;
    target.comment_num = null;

    this.target = null;
  }
}
