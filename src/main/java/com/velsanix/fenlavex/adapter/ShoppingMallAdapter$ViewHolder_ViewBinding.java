/*
 * Connects a ShoppingMallAdapter.ViewHolder to its single ImageView: the constructor finds
 * R.id.img under source and stores it in img, and unbind clears it once, throwing on any repeat
 * call.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ShoppingMallAdapter$ViewHolder_ViewBinding<T extends ShoppingMallAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public ShoppingMallAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;

    this.target = null;
  }
}
