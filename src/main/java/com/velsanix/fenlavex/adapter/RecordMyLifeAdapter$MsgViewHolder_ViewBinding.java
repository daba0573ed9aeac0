/*
 * Connects a RecordMyLifeAdapter.MsgViewHolder to the text-only row: it looks up the title, time,
 * like-count and comment-count TextViews under source and stores them on the holder, and unbind
 * clears them again.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class RecordMyLifeAdapter$MsgViewHolder_ViewBinding<T extends RecordMyLifeAdapter.MsgViewHolder>
    implements Unbinder {
  protected T target;

  public RecordMyLifeAdapter$MsgViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.liked_num = Utils.findRequiredViewAsType(source, R.id.liked_num, "field 'liked_num'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call fails here instead of
    // clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.time = null;
    target.liked_num = null;
    target.comment_num = null;

    this.target = null;
  }
}
