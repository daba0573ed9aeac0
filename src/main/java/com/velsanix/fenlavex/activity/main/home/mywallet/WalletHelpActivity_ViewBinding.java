/*
 * Binds the five row fields of WalletHelpActivity to their views in the given layout; each lookup
 * fails if the id is missing or the view is not a LinearLayout. No click listeners are set here,
 * because the activity registers them itself. unbind nulls the fields and the target, so a repeat
 * call throws.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class WalletHelpActivity_ViewBinding<T extends WalletHelpActivity> implements Unbinder {
  protected T target;

  public WalletHelpActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.find_pwd_ll = Utils.findRequiredViewAsType(source, R.id.find_pwd_ll, "field 'find_pwd_ll'", LinearLayout.class);
    target.bind_bank_card_ll = Utils.findRequiredViewAsType(source, R.id.bind_bank_card_ll, "field 'bind_bank_card_ll'", LinearLayout.class);
    target.cost_calculation_method_ll = Utils.findRequiredViewAsType(source, R.id.cost_calculation_method_ll, "field 'cost_calculation_method_ll'", LinearLayout.class);
    target.contact_customer_service_ll = Utils.findRequiredViewAsType(source, R.id.contact_customer_service_ll, "field 'contact_customer_service_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of unbind, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search_ll = null;
    target.find_pwd_ll = null;
    target.bind_bank_card_ll = null;
    target.cost_calculation_method_ll = null;
    target.contact_customer_service_ll = null;

    this.target = null;
  }
}
