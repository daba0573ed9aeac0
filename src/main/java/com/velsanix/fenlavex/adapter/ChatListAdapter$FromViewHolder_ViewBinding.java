/*
 * Binds the avatar CircleImageView and the content TextView of a received-message row to a
 * ChatListAdapter.FromViewHolder; unbind nulls both and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ChatListAdapter$FromViewHolder_ViewBinding<T extends ChatListAdapter.FromViewHolder> implements Unbinder {
  protected T target;

  public ChatListAdapter$FromViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar is looked up as a CircleImageView, so from_head_img in the layout must be that
    // view type.
    target.from_head_img = Utils.findRequiredViewAsType(source, R.id.from_head_img, "field 'from_head_img'", CircleImageView.class);
    target.from_content = Utils.findRequiredViewAsType(source, R.id.from_content, "field 'from_content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.from_head_img = null;
    target.from_content = null;

    this.target = null;
  }
}
