/*
 * Binds AddBankActivity's seven view fields from a root view by id and type, and clears them all
 * again on unbind.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.ContentWithSpaceEditText;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  public AddBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view with this id exists or it is not of the given
    // class. The quoted field name is used in that failure message.
    target.bank_NoEt = Utils.findRequiredViewAsType(source, R.id.bank_No, "field 'bank_NoEt'", ContentWithSpaceEditText.class);
    target.account_nameEt = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'account_nameEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileEt'", ContentWithSpaceEditText.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.check_bank = Utils.findRequiredViewAsType(source, R.id.check_bank, "field 'check_bank'", TextView.class);
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", Button.class);
    target.bankFullNameEt = Utils.findRequiredViewAsType(source, R.id.bankFullName, "field 'bankFullNameEt'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bank_NoEt = null;
    target.account_nameEt = null;
    target.mobileEt = null;
    target.clear = null;
    target.check_bank = null;
    target.next_step = null;
    target.bankFullNameEt = null;

    this.target = null;
  }
}
