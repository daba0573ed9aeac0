/*
 * Finds the six views of a bank card row inside a given view and stores them in the holder's
 * fields; unbind nulls those fields and drops the holder. A lookup throws when its id is absent or
 * the view is of another class, and the message names the field.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MyBankCardAdapter$ViewHolder_ViewBinding<T extends MyBankCardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyBankCardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bank_img = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bank_img'", CircleImageView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_type = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bank_type'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.bank_No = Utils.findRequiredViewAsType(source, R.id.bank_No, "field 'bank_No'", TextView.class);
    // The delete control must be a LinearLayout at this id, matching the holder's field type.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bank_img = null;
    target.bank_name = null;
    target.bank_type = null;
    target.user_name = null;
    target.bank_No = null;
    target.btnDelete = null;

    this.target = null;
  }
}
