/*
 * Binds PayActivity's views to its fields by resource id and wires the click handlers. bind looks
 * up eight required views, casts each to its field's type and stores it on the target. Five of
 * them, the two checkboxes, their two rows and the submit button, send clicks to the one
 * target.onClick through a debouncing listener. unbind sets all eight fields back to null, so the
 * activity's fields are only valid between the two calls.
 */
package com.velsanix.fenlavex.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout;
    // the quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.last_pay_count_tv, "field 'mLastPayCountTv'");
    target.mLastPayCountTv = finder.castView(view, R.id.last_pay_count_tv, "field 'mLastPayCountTv'");
    view = finder.findRequiredView(source, R.id.edt_money, "field 'mEdtMoney'");
    target.mEdtMoney = finder.castView(view, R.id.edt_money, "field 'mEdtMoney'");
    view = finder.findRequiredView(source, R.id.paytype_of_weixin_ck, "field 'mPaytypeOfWeixinCk' and method 'onClick'");
    target.mPaytypeOfWeixinCk = finder.castView(view, R.id.paytype_of_weixin_ck, "field 'mPaytypeOfWeixinCk'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap on submit starts payment once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The row and the checkbox inside it both forward to the same onClick, whose switch handles
    // each id pair as one case.
    view = finder.findRequiredView(source, R.id.paytype_of_weixin, "field 'mPaytypeOfWeixin' and method 'onClick'");
    target.mPaytypeOfWeixin = finder.castView(view, R.id.paytype_of_weixin, "field 'mPaytypeOfWeixin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.paytype_of_zhifubao_ck, "field 'mPaytypeOfZhifubaoCk' and method 'onClick'");
    target.mPaytypeOfZhifubaoCk = finder.castView(view, R.id.paytype_of_zhifubao_ck, "field 'mPaytypeOfZhifubaoCk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.paytype_of_zhifubao, "field 'mPaytypeOfZhifubao' and method 'onClick'");
    target.mPaytypeOfZhifubao = finder.castView(view, R.id.paytype_of_zhifubao, "field 'mPaytypeOfZhifubao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_pay_submit, "field 'mBtnPaySubmit' and method 'onClick'");
    target.mBtnPaySubmit = finder.castView(view, R.id.btn_pay_submit, "field 'mBtnPaySubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The title bar gets no listener here; its back action is set separately in initTitleBar.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views
    // themselves.
    target.mLastPayCountTv = null;
    target.mEdtMoney = null;
    target.mPaytypeOfWeixinCk = null;
    target.mPaytypeOfWeixin = null;
    target.mPaytypeOfZhifubaoCk = null;
    target.mPaytypeOfZhifubao = null;
    target.mBtnPaySubmit = null;
    target.mTitleBar = null;
  }
}
