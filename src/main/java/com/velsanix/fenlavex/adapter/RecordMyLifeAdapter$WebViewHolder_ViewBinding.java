/*
 * Connects a RecordMyLifeAdapter.WebViewHolder to the web-item row: two ImageViews (head_img, img)
 * and five TextViews are found under source by id and stored on the holder, and unbind nulls each
 * of them.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class RecordMyLifeAdapter$WebViewHolder_ViewBinding<T extends RecordMyLifeAdapter.WebViewHolder>
    implements Unbinder {
  protected T target;

  public RecordMyLifeAdapter$WebViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call names its field in the string, so a missing or wrongly typed view is reported by
    // field name; a row layout without any of these ids fails here, when the holder is created,
    // rather than later in onBindViewHolder.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.content_title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'content_title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.liked_num = Utils.findRequiredViewAsType(source, R.id.liked_num, "field 'liked_num'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_img = null;
    target.name = null;
    target.img = null;
    target.content_title = null;
    target.time = null;
    target.liked_num = null;
    target.comment_num = null;

    this.target = null;
  }
}
