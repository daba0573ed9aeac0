/*
 * Connects a ShoppingMallHomeAdapter.ViewHolder to its product row: the constructor stores two
 * ImageViews and three TextViews found under source, and unbind clears all five and the target,
 * throwing if it is called twice.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ShoppingMallHomeAdapter$ViewHolder_ViewBinding<T extends ShoppingMallHomeAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public ShoppingMallHomeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Field names differ from the view ids here: shoppingimg comes from R.id.img, titleTv from
    // R.id.title, introduceTv from R.id.introduce and priceTv from R.id.price; the quoted text
    // names the field.
    target.shoppingimg = Utils.findRequiredViewAsType(source, R.id.img, "field 'shoppingimg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
    target.cart_img = Utils.findRequiredViewAsType(source, R.id.cart_img, "field 'cart_img'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shoppingimg = null;
    target.titleTv = null;
    target.introduceTv = null;
    target.priceTv = null;
    target.cart_img = null;

    this.target = null;
  }
}
