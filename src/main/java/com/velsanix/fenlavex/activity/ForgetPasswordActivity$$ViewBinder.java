/*
 * Wires the password-reset screen's views into the activity's fields. Clicks on the code-request
 * label and on the confirm button are routed to the activity's single onclick method, which tells
 * them apart by view id. bind has to run against a source that already holds the inflated layout,
 * because each lookup uses findRequiredView and fails when an id is absent; unbind undoes only the
 * field assignments.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found and then cast to the field's declared type. The description string is the
    // text ButterKnife reports if the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.forget_edt_phone, "field 'mForgetEdtPhone'");
    target.mForgetEdtPhone = finder.castView(view, R.id.forget_edt_phone, "field 'mForgetEdtPhone'");
    view = finder.findRequiredView(source, R.id.forget_edt_code, "field 'mForgetEdtCode'");
    target.mForgetEdtCode = finder.castView(view, R.id.forget_edt_code, "field 'mForgetEdtCode'");
    view = finder.findRequiredView(source, R.id.forget_tv_getCode, "field 'mForgetTvGetCode' and method 'onclick'");
    target.mForgetTvGetCode = finder.castView(view, R.id.forget_tv_getCode, "field 'mForgetTvGetCode'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been dispatched, so one quick double tap produces one onclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_edt_password, "field 'mForgetEdtPassword'");
    target.mForgetEdtPassword = finder.castView(view, R.id.forget_edt_password, "field 'mForgetEdtPassword'");
    view = finder.findRequiredView(source, R.id.forget_edt_password_again, "field 'mForgetEdtPasswordAgain'");
    target.mForgetEdtPasswordAgain = finder.castView(view, R.id.forget_edt_password_again, "field 'mForgetEdtPasswordAgain'");
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'mLoginPwd'");
    target.mLoginPwd = finder.castView(view, R.id.login_pwd, "field 'mLoginPwd'");
    // The confirm button gets its own listener but calls the same onclick as the code label, so
    // any new clickable view bound here must also get a case in that method's switch.
    view = finder.findRequiredView(source, R.id.forget_btn_confirm, "field 'mForgetBtnConfirm' and method 'onclick'");
    target.mForgetBtnConfirm = finder.castView(view, R.id.forget_btn_confirm, "field 'mForgetBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clearing every field bound above leaves the activity holding no view references. The listeners
   * set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mForgetEdtPhone = null;
    target.mForgetEdtCode = null;
    target.mForgetTvGetCode = null;
    target.mForgetEdtPassword = null;
    target.mForgetEdtPasswordAgain = null;
    target.mLoginPwd = null;
    target.mForgetBtnConfirm = null;
  }
}
