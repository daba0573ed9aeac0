/*
 * Connects a ShoppingMallMainActivity's tab and container fields to the views inside a given root,
 * and clears them again on unbind. The constructor looks up all six views at once. unbind nulls
 * the same six fields and may succeed only once.
 */
package com.velsanix.fenlavex.shoppingmall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

/**
 * Binds the mall's five tabs and its fragment container.
 */
public class ShoppingMallMainActivity_ViewBinding<T extends ShoppingMallMainActivity> implements Unbinder {
  protected T target;

  public ShoppingMallMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type. A layout mismatch therefore shows up here instead of later.
    target.home_ll = Utils.findRequiredViewAsType(source, R.id.home_ll, "field 'home_ll'", LinearLayout.class);
    target.cart_ll = Utils.findRequiredViewAsType(source, R.id.cart_ll, "field 'cart_ll'", LinearLayout.class);
    target.release_ll = Utils.findRequiredViewAsType(source, R.id.release_ll, "field 'release_ll'", LinearLayout.class);
    target.find_ll = Utils.findRequiredViewAsType(source, R.id.find_ll, "field 'find_ll'", LinearLayout.class);
    target.resonal_center_ll = Utils.findRequiredViewAsType(source, R.id.resonal_center_ll, "field 'resonal_center_ll'", LinearLayout.class);
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.home_ll = null;
    target.cart_ll = null;
    target.release_ll = null;
    target.find_ll = null;
    target.resonal_center_ll = null;
    target.fragment_container = null;

    this.target = null;
  }
}
