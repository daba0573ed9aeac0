/*
 * Assigns the activity's annotated view fields from views found by id in a source view, and nulls
 * them again on unbind.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class BalanceWithdrawalActivity_ViewBinding<T extends BalanceWithdrawalActivity> implements Unbinder {
  /**
   * Activity whose fields are set; null after unbind.
   */
  protected T target;

  public BalanceWithdrawalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type,
    // findRequiredViewAsType throws, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.add_more_ll = Utils.findRequiredViewAsType(source, R.id.add_more_ll, "field 'add_more_ll'", LinearLayout.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.skill_name = Utils.findRequiredViewAsType(source, R.id.skill_name, "field 'skill_name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
    target.bankNoTv = Utils.findRequiredViewAsType(source, R.id.bankNo, "field 'bankNoTv'", TextView.class);
    target.withdrawals_moneyEt = Utils.findRequiredViewAsType(source, R.id.withdrawals_moneyet, "field 'withdrawals_moneyEt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views.
    target.mRecyclerView = null;
    target.add_more_ll = null;
    target.head_img = null;
    target.vip = null;
    target.skill_name = null;
    target.money = null;
    target.commit_btn = null;
    target.bankNoTv = null;
    target.withdrawals_moneyEt = null;

    this.target = null;
  }
}
