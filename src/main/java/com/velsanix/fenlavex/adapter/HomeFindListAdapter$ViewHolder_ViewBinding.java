/*
 * Binds a HomeFindListAdapter row holder's seven views by id: two ImageViews (avatar and phone
 * icon), four TextViews, and the LinearLayout used as the row's click target. unbind clears the
 * seven fields and the stored target, and it throws if called again.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class HomeFindListAdapter$ViewHolder_ViewBinding<T extends HomeFindListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeFindListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.skill_name = Utils.findRequiredViewAsType(source, R.id.skill_name, "field 'skill_name'", TextView.class);
    // The adapter attaches its call action to this ImageView.
    target.phone_img = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phone_img'", ImageView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // find_item_ll must be a LinearLayout in the row layout; a view of another type fails this
    // lookup.
    target.find_item_ll = Utils.findRequiredViewAsType(source, R.id.find_item_ll, "field 'find_item_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_img = null;
    target.title = null;
    target.skill_name = null;
    target.phone_img = null;
    target.distance = null;
    target.time = null;
    target.find_item_ll = null;

    this.target = null;
  }
}
