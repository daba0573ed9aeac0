/*
 * Connects a WithdrawScheduleDetailActivity to its layout: the constructor looks up the five
 * required views by id and assigns them to the target's fields. It also gives the revoke view a
 * debouncing click listener that calls onViewClicked. unbind reverses this by clearing the fields,
 * detaching that listener and dropping the kept view and target.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class WithdrawScheduleDetailActivity_ViewBinding<T extends WithdrawScheduleDetailActivity> implements Unbinder {
    protected T target;

    private View revocationView;

    public WithdrawScheduleDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        // The revoke view is found once and used both as the field value and as the click source,
        // and it is kept in revocationView so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.tv_revocation, "field 'mTvRevocation' and method 'onViewClicked'");
        target.mTvRevocation = Utils.castView(view, R.id.tv_revocation, "field 'mTvRevocation'", TextView.class);
        revocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mTvCreateAt = Utils.findRequiredViewAsType(source, R.id.tv_createAt, "field 'mTvCreateAt'", TextView.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mTvWithdrawSucc = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_succ, "field 'mTvWithdrawSucc'", TextView.class);
    }
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and the exception stops a second call from
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvMoney = null;
        target.mTvRevocation = null;
        target.mTvCreateAt = null;
        target.mIvStatus = null;
        target.mTvWithdrawSucc = null;

        revocationView.setOnClickListener(null);
        revocationView = null;

        this.target = null;
    }
}
