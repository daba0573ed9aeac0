/*
 * Binds the withdraw screen's eight views into the activity's fields by id and routes clicks on
 * the withdraw button to the activity's onClick; unbind sets every one of those fields back to
 * null.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.TitleBar;

public class WithdrawActivity$$ViewBinder<T extends com.velsanix.fenlavex.activity.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must exist in the layout, as findRequiredView fails otherwise; the description
        // string names the field in that failure.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_total_count, "field 'mTvTotalCount'");
        target.mTvTotalCount = finder.castView(view, R.id.tv_total_count, "field 'mTvTotalCount'");
        view = finder.findRequiredView(source, R.id.edt_withdraw_ammount, "field 'mEdtWithdrawAmmount'");
        target.mEdtWithdrawAmmount = finder.castView(view, R.id.edt_withdraw_ammount, "field 'mEdtWithdrawAmmount'");
        view = finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
        target.mEdtName = finder.castView(view, R.id.edt_name, "field 'mEdtName'");
        view = finder.findRequiredView(source, R.id.edt_bankname, "field 'mEdtBankname'");
        target.mEdtBankname = finder.castView(view, R.id.edt_bankname, "field 'mEdtBankname'");
        view = finder.findRequiredView(source, R.id.edt_subbank, "field 'mEdtSubbank'");
        target.mEdtSubbank = finder.castView(view, R.id.edt_subbank, "field 'mEdtSubbank'");
        view = finder.findRequiredView(source, R.id.edt_cardnum, "field 'mEdtCardnum'");
        target.mEdtCardnum = finder.castView(view, R.id.edt_cardnum, "field 'mEdtCardnum'");
        // Only the withdraw button takes a click listener; the other seven views are bound as
        // fields alone.
        view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onClick'");
        target.mBtnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'");
        // The debouncing listener ignores a repeated click until the current one has been handled,
        // so a quick double tap gives one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Clearing the fields stops the activity from keeping the views after unbinding; bind must run
   * again before any of them is used.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvTotalCount = null;
    target.mEdtWithdrawAmmount = null;
    target.mEdtName = null;
    target.mEdtBankname = null;
    target.mEdtSubbank = null;
    target.mEdtCardnum = null;
    target.mBtnWithdraw = null;
  }
}
