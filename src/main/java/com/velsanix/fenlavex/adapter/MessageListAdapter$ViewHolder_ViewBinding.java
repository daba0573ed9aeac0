/*
 * Finds the four views of a message row inside a given view and stores them in the holder's
 * fields, then clears them again in unbind. Each lookup throws when no view with that id exists or
 * the view has a different class, and the quoted text names the field in that error.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MessageListAdapter$ViewHolder_ViewBinding<T extends MessageListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MessageListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.tip_img = Utils.findRequiredViewAsType(source, R.id.tip_img, "field 'tip_img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This works only once: the first call nulls target, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_img = null;
    target.tip_img = null;
    target.title = null;
    target.content = null;

    this.target = null;
  }
}
