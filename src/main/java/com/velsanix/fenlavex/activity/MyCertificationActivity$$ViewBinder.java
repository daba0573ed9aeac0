/*
 * Binds MyCertificationActivity's title bar, three ID card image views, ID number field and submit
 * button by id in bind, each required and cast to the field's type. unbind nulls the same six
 * fields. No click listeners are set here; the activity registers them in setListener.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

public class MyCertificationActivity$$ViewBinder<T extends com.velsanix.fenlavex.activity.MyCertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The quoted text names the field in the error raised if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_id_card_front, "field 'mIvIdCardFront'");
    target.mIvIdCardFront = finder.castView(view, R.id.iv_id_card_front, "field 'mIvIdCardFront'");
    view = finder.findRequiredView(source, R.id.iv_id_card_reverse, "field 'mIvIdCardReverse'");
    target.mIvIdCardReverse = finder.castView(view, R.id.iv_id_card_reverse, "field 'mIvIdCardReverse'");
    view = finder.findRequiredView(source, R.id.edt_id_numbers, "field 'mEdtIdNumbers'");
    target.mEdtIdNumbers = finder.castView(view, R.id.edt_id_numbers, "field 'mEdtIdNumbers'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.iv_id_card_back, "field 'mIvIdCardBack'");
    target.mIvIdCardBack = finder.castView(view, R.id.iv_id_card_back, "field 'mIvIdCardBack'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mIvIdCardFront = null;
    target.mIvIdCardReverse = null;
    target.mEdtIdNumbers = null;
    target.mBtnSubmit = null;
    target.mIvIdCardBack = null;
  }
}
