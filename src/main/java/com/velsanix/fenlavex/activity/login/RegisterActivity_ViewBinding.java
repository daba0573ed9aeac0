/*
 * Binds the register screen's ten views into fields of a RegisterActivity, and clears them again.
 * The constructor finds each view in the given source by its resource id, checks its type and
 * stores it on the target. unbind nulls the same fields and drops the target. So the binding is
 * meant to be unbound once, after construction.
 */
package com.velsanix.fenlavex.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. If an id is not found in the source, or the view has another type,
   * ButterKnife throws, and the quoted field description names which field failed.
   */
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.register_mobileEt = Utils.findRequiredViewAsType(source, R.id.register_mobile, "field 'register_mobileEt'", EditText.class);
    target.register_send_code = Utils.findRequiredViewAsType(source, R.id.register_send_code, "field 'register_send_code'", Button.class);
    target.register_code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'register_code'", EditText.class);
    target.register_pwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'register_pwd'", EditText.class);
    target.invitation_code = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitation_code'", EditText.class);
    target.register_btn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'register_btn'", Button.class);
    target.register_statement = Utils.findRequiredViewAsType(source, R.id.register_statement, "field 'register_statement'", TextView.class);
    target.agreenCheckBox = Utils.findRequiredViewAsType(source, R.id.agreen, "field 'agreenCheckBox'", CheckBox.class);
    target.register_pic_verify = Utils.findRequiredViewAsType(source, R.id.register_pic_verify, "field 'register_pic_verify'", EditText.class);
    target.iv_register_pic_verify = Utils.findRequiredViewAsType(source, R.id.iv_register_pic_verify, "field 'iv_register_pic_verify'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first. The null check then tells a second unbind apart from
    // a normal one.
    T target = this.target;
    // After a successful unbind the target is null, so calling unbind again always ends here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.register_mobileEt = null;
    target.register_send_code = null;
    target.register_code = null;
    target.register_pwd = null;
    target.invitation_code = null;
    target.register_btn = null;
    target.register_statement = null;
    target.agreenCheckBox = null;
    target.register_pic_verify = null;
    target.iv_register_pic_verify = null;

    this.target = null;
  }
}
