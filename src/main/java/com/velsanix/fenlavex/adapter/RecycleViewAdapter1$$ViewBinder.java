/*
 * Binds the twelve @Bind view fields of a RecycleViewAdapter1 to the views of an inflated row, and
 * later clears them. bind looks up each layout id in the given source and casts the result to the
 * field's declared type. unbind then sets the same twelve fields back to null. The adapter calls
 * ButterKnife.bind with itself as the target, which reaches this binder, so each call overwrites
 * the fields with the views of the most recent row.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T, so the binder also serves subclasses of RecycleViewAdapter1, since it only
 * touches fields declared there.
 */
public class RecycleViewAdapter1$$ViewBinder<T extends RecycleViewAdapter1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent from
    // source, so the row layout must contain all twelve ids. castView then casts the view to the
    // field's type, so a view of another type under one of these ids fails at this step.
    view = finder.findRequiredView(source, R.id.item_recycle_pic, "field 'mItemRecyclePic'");
    target.mItemRecyclePic = finder.castView(view, R.id.item_recycle_pic, "field 'mItemRecyclePic'");
    view = finder.findRequiredView(source, R.id.item_recycle_title, "field 'mItemRecycleTitle'");
    target.mItemRecycleTitle = finder.castView(view, R.id.item_recycle_title, "field 'mItemRecycleTitle'");
    view = finder.findRequiredView(source, R.id.item_recycle_desc, "field 'mItemRecycleDesc'");
    target.mItemRecycleDesc = finder.castView(view, R.id.item_recycle_desc, "field 'mItemRecycleDesc'");
    view = finder.findRequiredView(source, R.id.item_recycle_phone, "field 'mItemRecyclePhone'");
    target.mItemRecyclePhone = finder.castView(view, R.id.item_recycle_phone, "field 'mItemRecyclePhone'");
    view = finder.findRequiredView(source, R.id.item_recycle_location, "field 'mItemRecycleLocation'");
    target.mItemRecycleLocation = finder.castView(view, R.id.item_recycle_location, "field 'mItemRecycleLocation'");
    view = finder.findRequiredView(source, R.id.item_recycle_certify, "field 'mItemRecycleCertify'");
    target.mItemRecycleCertify = finder.castView(view, R.id.item_recycle_certify, "field 'mItemRecycleCertify'");
    view = finder.findRequiredView(source, R.id.item_recycle_usericon, "field 'mItemRecycleUsericon'");
    target.mItemRecycleUsericon = finder.castView(view, R.id.item_recycle_usericon, "field 'mItemRecycleUsericon'");
    view = finder.findRequiredView(source, R.id.item_recycle_name, "field 'mItemRecycleName'");
    target.mItemRecycleName = finder.castView(view, R.id.item_recycle_name, "field 'mItemRecycleName'");
    view = finder.findRequiredView(source, R.id.item_recycle_gender, "field 'mItemRecycleGender'");
    target.mItemRecycleGender = finder.castView(view, R.id.item_recycle_gender, "field 'mItemRecycleGender'");
    view = finder.findRequiredView(source, R.id.item_recycle_text2, "field 'mItemRecycleText2'");
    target.mItemRecycleText2 = finder.castView(view, R.id.item_recycle_text2, "field 'mItemRecycleText2'");
    view = finder.findRequiredView(source, R.id.item_recycle_price, "field 'mItemRecyclePrice'");
    target.mItemRecyclePrice = finder.castView(view, R.id.item_recycle_price, "field 'mItemRecyclePrice'");
    view = finder.findRequiredView(source, R.id.iv_paly, "field 'mIvPaly'");
    target.mIvPaly = finder.castView(view, R.id.iv_paly, "field 'mIvPaly'");
  }

  /**
   * Nulls exactly the fields that bind assigns, dropping the adapter's references to the row's
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mItemRecyclePic = null;
    target.mItemRecycleTitle = null;
    target.mItemRecycleDesc = null;
    target.mItemRecyclePhone = null;
    target.mItemRecycleLocation = null;
    target.mItemRecycleCertify = null;
    target.mItemRecycleUsericon = null;
    target.mItemRecycleName = null;
    target.mItemRecycleGender = null;
    target.mItemRecycleText2 = null;
    target.mItemRecyclePrice = null;
    target.mIvPaly = null;
  }
}
