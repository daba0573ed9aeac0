/*
 * Wires the six views of a MyPicAdapter row into its ViewHolder fields: bind looks each id up in
 * the source view and casts it to the field's type, and unbind clears the same fields. Each call
 * receives a description of the field, so a missing id or a view of the wrong type fails with a
 * message naming that field.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.WrapperGridView;

public class MyPicAdapter$ViewHolder$$ViewBinder<T extends MyPicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed before its cast; the fields are independent, so their order does
    // not affect the result.
    view = (View) finder.findRequiredView(source, R.id.item_pic_day, "field 'mItemPicDay'");
    target.mItemPicDay = finder.castView(view, R.id.item_pic_day, "field 'mItemPicDay'");
    view = (View) finder.findRequiredView(source, R.id.item_pic_month, "field 'mItemPicMonth'");
    target.mItemPicMonth = finder.castView(view, R.id.item_pic_month, "field 'mItemPicMonth'");
    view = (View) finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = (View) finder.findRequiredView(source, R.id.item_pic_gv, "field 'mItemPicGv'");
    target.mItemPicGv = finder.castView(view, R.id.item_pic_gv, "field 'mItemPicGv'");
    view = (View) finder.findRequiredView(source, R.id.item_pic_desc, "field 'mItemPicDesc'");
    target.mItemPicDesc = finder.castView(view, R.id.item_pic_desc, "field 'mItemPicDesc'");
    view = (View) finder.findRequiredView(source, R.id.item_pic_count, "field 'mItemPicCount'");
    target.mItemPicCount = finder.castView(view, R.id.item_pic_count, "field 'mItemPicCount'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views once they are no longer
   * bound.
   */
  @Override public void unbind(final T target) {
    target.mItemPicDay = null;
    target.mItemPicMonth = null;
    target.mDate = null;
    target.mItemPicGv = null;
    target.mItemPicDesc = null;
    target.mItemPicCount = null;
  }
}
