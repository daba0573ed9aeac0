/*
 * On bind, looks up the location row's image view and two text views by their ids, casts each one
 * and stores it in the holder's matching field. On unbind, sets all three fields back to null.
 */
package com.velsanix.fenlavex.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

public class LocationHolder$$ViewBinder<T extends LocationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the field. castView casts the
    // found view to the field's type.
    view = finder.findRequiredView(source, R.id.item_location_iv, "field 'mItemLocationIv'");
    target.mItemLocationIv = finder.castView(view, R.id.item_location_iv, "field 'mItemLocationIv'");
    view = finder.findRequiredView(source, R.id.item_location_tv_1, "field 'mItemLocationTv1'");
    target.mItemLocationTv1 = finder.castView(view, R.id.item_location_tv_1, "field 'mItemLocationTv1'");
    view = finder.findRequiredView(source, R.id.item_location_tv_2, "field 'mItemLocationTv2'");
    target.mItemLocationTv2 = finder.castView(view, R.id.item_location_tv_2, "field 'mItemLocationTv2'");
  }

  /**
   * Clearing the fields drops the holder's references to the views, so they cannot be used after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mItemLocationIv = null;
    target.mItemLocationTv1 = null;
    target.mItemLocationTv2 = null;
  }
}
