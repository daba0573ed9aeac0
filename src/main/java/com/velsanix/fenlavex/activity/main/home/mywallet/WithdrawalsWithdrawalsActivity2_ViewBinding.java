/*
 * Binds the withdrawal screen's ten widgets into fields of a WithdrawalsWithdrawalsActivity2
 * instance and later clears them. The constructor looks up each id in the given source view and
 * casts the view to the declared widget type. unbind nulls the same fields so the activity no
 * longer holds its views. Construction must come first, and unbind may run only once per binding.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class WithdrawalsWithdrawalsActivity2_ViewBinding<T extends WithdrawalsWithdrawalsActivity2> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. ButterKnife's Utils throws an IllegalStateException naming the field
   * if an id is absent from the layout or has a different widget type, so the layout must keep all
   * ten ids and types.
   */
  public WithdrawalsWithdrawalsActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.withdrawals_explain = Utils.findRequiredViewAsType(source, R.id.withdrawals_explain, "field 'withdrawals_explain'", TextView.class);
    target.withdrawals_money = Utils.findRequiredViewAsType(source, R.id.withdrawals_money, "field 'withdrawals_money'", EditText.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.tv_withdraw_tips = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tips, "field 'tv_withdraw_tips'", TextView.class);
    target.wechat_ll = Utils.findRequiredViewAsType(source, R.id.wechat_ll, "field 'wechat_ll'", LinearLayout.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    target.wechat_img = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechat_img'", ImageView.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", Button.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.withdrawals_explain = null;
    target.withdrawals_money = null;
    target.balance = null;
    target.tv_withdraw_tips = null;
    target.wechat_ll = null;
    target.wechat = null;
    target.wechat_img = null;
    target.commit_btn = null;
    target.send_code = null;
    target.code_et = null;

    this.target = null;
  }
}
