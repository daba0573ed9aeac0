/*
 * Wires ModifyPwdActivity's six annotated view fields: the constructor looks each one up by id in
 * source as its declared type. unbind nulls them and drops the target.
 */
package com.velsanix.fenlavex.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ModifyPwdActivity_ViewBinding<T extends ModifyPwdActivity> implements Unbinder {
  protected T target;

  public ModifyPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if a view is missing. The quoted text names the
    // field in that error.
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.retry_mobile, "field 'mobileEt'", EditText.class);
    target.sendcodeBtn = Utils.findRequiredViewAsType(source, R.id.retry_sendcode, "field 'sendcodeBtn'", Button.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.retry_code, "field 'codeEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.retry_pwd, "field 'pwdEt'", EditText.class);
    target.confirm_pwdEt = Utils.findRequiredViewAsType(source, R.id.retry_confirm_pwd, "field 'confirm_pwdEt'", EditText.class);
    target.sure_btn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sure_btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobileEt = null;
    target.sendcodeBtn = null;
    target.codeEt = null;
    target.pwdEt = null;
    target.confirm_pwdEt = null;
    target.sure_btn = null;

    this.target = null;
  }
}
