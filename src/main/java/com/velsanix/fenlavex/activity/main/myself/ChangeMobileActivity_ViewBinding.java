/*
 * Binds ChangeMobileActivity's single EditText, mobile_et, from the source view and nulls it on
 * unbind. A missing or mistyped mobile_et view makes construction throw, and a second unbind
 * throws too.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ChangeMobileActivity_ViewBinding<T extends ChangeMobileActivity> implements Unbinder {
  protected T target;

  public ChangeMobileActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mobile_et = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobile_et'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobile_et = null;

    this.target = null;
  }
}
