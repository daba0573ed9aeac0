/*
 * ButterKnife binding for NewInputCodeActivity. It assigns the message TextView, the two buttons
 * and the code input from the inflated layout, and sets all four back to null on unbind.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class NewInputCodeActivity_ViewBinding<T extends NewInputCodeActivity> implements Unbinder {
  protected T target;

  public NewInputCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so layout
    // mismatches surface when the activity binds.
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileTv'", TextView.class);
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", Button.class);
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", Button.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobileTv = null;
    target.send_code = null;
    target.next_step = null;
    target.code_et = null;

    this.target = null;
  }
}
