/*
 * Wires the upgrade screen's eleven views into GetMoreEarningsActivity's fields. These are the
 * title bar, the two tier rows and their checkboxes, the amount label, the two payment rows and
 * their checkboxes, and the pay label. No listeners are attached here; the activity registers
 * itself as the click listener in setListener. bind needs a source that already holds the inflated
 * layout, and unbind clears exactly the fields that bind set.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

public class GetMoreEarningsActivity$$ViewBinder<T extends GetMoreEarningsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes binding fail instead of
   * leaving a null field. Each found view is cast to the type of the field it fills, and the
   * description string names that field in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.gme_ll_vip_100, "field 'mLlVip100'");
    target.mLlVip100 = finder.castView(view, R.id.gme_ll_vip_100, "field 'mLlVip100'");
    view = finder.findRequiredView(source, R.id.gme_ll_manger_10000, "field 'mLlManger10000'");
    target.mLlManger10000 = finder.castView(view, R.id.gme_ll_manger_10000, "field 'mLlManger10000'");
    view = finder.findRequiredView(source, R.id.gme_ck_of_vip, "field 'mCkOfVip'");
    target.mCkOfVip = finder.castView(view, R.id.gme_ck_of_vip, "field 'mCkOfVip'");
    view = finder.findRequiredView(source, R.id.gme_ck_of_manger, "field 'mCkOfManger'");
    target.mCkOfManger = finder.castView(view, R.id.gme_ck_of_manger, "field 'mCkOfManger'");
    view = finder.findRequiredView(source, R.id.gme_tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.gme_tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.gme_paytype_of_weixin_ck, "field 'mCkWechatPay'");
    target.mCkWechatPay = finder.castView(view, R.id.gme_paytype_of_weixin_ck, "field 'mCkWechatPay'");
    view = finder.findRequiredView(source, R.id.gme_paytype_of_zhifubao_ck, "field 'mCkAliPay'");
    target.mCkAliPay = finder.castView(view, R.id.gme_paytype_of_zhifubao_ck, "field 'mCkAliPay'");
    view = finder.findRequiredView(source, R.id.gme_ll_of_alipay, "field 'mLlAliPay'");
    target.mLlAliPay = finder.castView(view, R.id.gme_ll_of_alipay, "field 'mLlAliPay'");
    view = finder.findRequiredView(source, R.id.gme_ll_of_wechatpay, "field 'mLlWechatPay'");
    target.mLlWechatPay = finder.castView(view, R.id.gme_ll_of_wechatpay, "field 'mLlWechatPay'");
    view = finder.findRequiredView(source, R.id.tv_get_more_earnings, "field 'mTvGetMoreEarnings'");
    target.mTvGetMoreEarnings = finder.castView(view, R.id.tv_get_more_earnings, "field 'mTvGetMoreEarnings'");
  }

  /**
   * Nulling every bound field drops the activity's references to its views; anything the activity
   * set on those views, such as click listeners, is left in place.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mLlVip100 = null;
    target.mLlManger10000 = null;
    target.mCkOfVip = null;
    target.mCkOfManger = null;
    target.mTvMoney = null;
    target.mCkWechatPay = null;
    target.mCkAliPay = null;
    target.mLlAliPay = null;
    target.mLlWechatPay = null;
    target.mTvGetMoreEarnings = null;
  }
}
