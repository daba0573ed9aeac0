/*
 * Assigns AccountSecurityActivity's three annotated views from the source view and clears them on
 * unbind. Construction must precede unbind, which may run only once.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  protected T target;

  public AccountSecurityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.binding_state = Utils.findRequiredViewAsType(source, R.id.binding_state, "field 'binding_state'", TextView.class);
    target.binding_weixin_ll = Utils.findRequiredViewAsType(source, R.id.binding_weixin_ll, "field 'binding_weixin_ll'", LinearLayout.class);
    // The field mobile_refreshTv is filled from the id mobile_refresh. Field and id names differ,
    // so renaming one does not rename the other.
    target.mobile_refreshTv = Utils.findRequiredViewAsType(source, R.id.mobile_refresh, "field 'mobile_refreshTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.binding_state = null;
    target.binding_weixin_ll = null;
    target.mobile_refreshTv = null;

    this.target = null;
  }
}
