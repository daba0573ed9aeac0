/*
 * Binds the five views of the password-change screen into a UserModifyPwdActivity and releases
 * them. The constructor looks up each one by id in the source view, type-checks it and stores it
 * on the target. If any is missing or of the wrong type, it throws naming the field. unbind nulls
 * those fields and the target, so it works once per binding.
 */
package com.velsanix.fenlavex.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class UserModifyPwdActivity_ViewBinding<T extends UserModifyPwdActivity> implements Unbinder {
  protected T target;

  public UserModifyPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.old_pwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'old_pwdEt'", EditText.class);
    target.old_open_img = Utils.findRequiredViewAsType(source, R.id.old_open_img, "field 'old_open_img'", ImageView.class);
    target.new_pwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'new_pwdEt'", EditText.class);
    target.new_open_img = Utils.findRequiredViewAsType(source, R.id.new_open_img, "field 'new_open_img'", ImageView.class);
    target.sure_btn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sure_btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.old_pwdEt = null;
    target.old_open_img = null;
    target.new_pwdEt = null;
    target.new_open_img = null;
    target.sure_btn = null;

    this.target = null;
  }
}
