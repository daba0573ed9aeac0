/*
 * Wires LoginActivity's five annotated view fields: the constructor looks each view up by id in
 * source as its declared type. unbind clears those fields and the target reference.
 */
package com.velsanix.fenlavex.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from source; the string
    // names the field in that error.
    target.login_mobileEt = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'login_mobileEt'", EditText.class);
    target.login_pwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'login_pwdEt'", EditText.class);
    target.go_register = Utils.findRequiredViewAsType(source, R.id.go_register, "field 'go_register'", TextView.class);
    target.retrieve_password = Utils.findRequiredViewAsType(source, R.id.retrieve_password, "field 'retrieve_password'", TextView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_mobileEt = null;
    target.login_pwdEt = null;
    target.go_register = null;
    target.retrieve_password = null;
    target.login_btn = null;

    this.target = null;
  }
}
