/*
 * Fills an AllAppAdapter.ViewHolder's image and name fields from the item view, and nulls them on
 * unbind so the holder stops referencing the views.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class AllAppAdapter$ViewHolder_ViewBinding<T extends AllAppAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AllAppAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.all_item_img = Utils.findRequiredViewAsType(source, R.id.all_item_img, "field 'all_item_img'", ImageView.class);
    target.all_item_name = Utils.findRequiredViewAsType(source, R.id.all_item_name, "field 'all_item_name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; the nulled target marks it as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.all_item_img = null;
    target.all_item_name = null;

    this.target = null;
  }
}
