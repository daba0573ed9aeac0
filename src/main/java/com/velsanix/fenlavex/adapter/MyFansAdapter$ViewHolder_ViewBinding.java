/*
 * Looks up the four row views of a MyFansAdapter.ViewHolder in an inflated row and stores them in
 * the holder's package-private fields. unbind later sets those fields back to null.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MyFansAdapter$ViewHolder_ViewBinding<T extends MyFansAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyFansAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class, so
    // the row layout must contain all four views.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.add_follow = Utils.findRequiredViewAsType(source, R.id.add_follow, "field 'add_follow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_img = null;
    target.name = null;
    target.content = null;
    target.add_follow = null;

    this.target = null;
  }
}
