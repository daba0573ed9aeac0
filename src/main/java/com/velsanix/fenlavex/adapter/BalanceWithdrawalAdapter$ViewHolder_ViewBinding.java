/*
 * Looks up the four TextViews of a withdrawal row (state, withdrawals, date and money) by id and
 * assigns them to the holder; unbind nulls all four and the target.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class BalanceWithdrawalAdapter$ViewHolder_ViewBinding<T extends BalanceWithdrawalAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BalanceWithdrawalAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Field names differ from the ids here (stateTv for state and so on), and the quoted field
    // name is what a failed lookup reports.
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateTv'", TextView.class);
    target.withdrawalsTv = Utils.findRequiredViewAsType(source, R.id.withdrawals, "field 'withdrawalsTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stateTv = null;
    target.withdrawalsTv = null;
    target.dateTv = null;
    target.moneyTv = null;

    this.target = null;
  }
}
