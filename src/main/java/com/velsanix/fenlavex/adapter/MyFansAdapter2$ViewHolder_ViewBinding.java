/*
 * Finds the avatar, name, content and follow-button views of a MyFansAdapter2.ViewHolder inside a
 * row view and assigns them to the holder. unbind nulls those fields once.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MyFansAdapter2$ViewHolder_ViewBinding<T extends MyFansAdapter2.ViewHolder> implements Unbinder {
  protected T target;

  public MyFansAdapter2$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A view that is absent or of the wrong class makes the lookup throw, naming the field in the
    // message.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.add_follow = Utils.findRequiredViewAsType(source, R.id.add_follow, "field 'add_follow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run once per instance: it clears target at its end, so a repeat call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_img = null;
    target.name = null;
    target.content = null;
    target.add_follow = null;

    this.target = null;
  }
}
