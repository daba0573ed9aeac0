/*
 * ButterKnife binding for MyWalletActivity. It looks up seven views in the inflated layout, the
 * two amount TextViews and the five entry LinearLayouts, and assigns them to the activity's
 * package-visible fields. unbind sets each of them back to null.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  public MyWalletActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the named class. A
    // layout that drops one of these ids therefore fails here, at bind time.
    target.total_moneyTv = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_moneyTv'", TextView.class);
    target.yestory_moneyTv = Utils.findRequiredViewAsType(source, R.id.yestory_money, "field 'yestory_moneyTv'", TextView.class);
    target.transaction_details_ll = Utils.findRequiredViewAsType(source, R.id.transaction_details_ll, "field 'transaction_details_ll'", LinearLayout.class);
    target.income_details_ll = Utils.findRequiredViewAsType(source, R.id.income_details_ll, "field 'income_details_ll'", LinearLayout.class);
    target.recharge_ll = Utils.findRequiredViewAsType(source, R.id.recharge_ll, "field 'recharge_ll'", LinearLayout.class);
    target.balance_withdrawal_ll = Utils.findRequiredViewAsType(source, R.id.balance_withdrawal_ll, "field 'balance_withdrawal_ll'", LinearLayout.class);
    target.ll_withdraw_sche = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_sche, "field 'll_withdraw_sche'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null only after every field has been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.total_moneyTv = null;
    target.yestory_moneyTv = null;
    target.transaction_details_ll = null;
    target.income_details_ll = null;
    target.recharge_ll = null;
    target.balance_withdrawal_ll = null;
    target.ll_withdraw_sche = null;

    this.target = null;
  }
}
