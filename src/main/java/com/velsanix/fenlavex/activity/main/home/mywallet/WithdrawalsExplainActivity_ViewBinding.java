/*
 * Connects a WithdrawalsExplainActivity to its layout by finding the four topic rows by id, each
 * required and cast to LinearLayout, and storing them in the target's fields. unbind nulls those
 * fields and the target, and throws IllegalStateException if called again after that. No click
 * listeners are set here; the activity attaches them itself.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class WithdrawalsExplainActivity_ViewBinding<T extends WithdrawalsExplainActivity> implements Unbinder {
    protected T target;

    public WithdrawalsExplainActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the layout lacks the id or the view
        // is not a LinearLayout.
        target.withdrawals_step_ll = Utils.findRequiredViewAsType(source, R.id.withdrawals_step_ll, "field 'withdrawals_step_ll'", LinearLayout.class);
        target.withdrawals_limit_ll = Utils.findRequiredViewAsType(source, R.id.withdrawals_limit_ll, "field 'withdrawals_limit_ll'", LinearLayout.class);
        target.withdrawals_mode_ll = Utils.findRequiredViewAsType(source, R.id.withdrawals_mode_ll, "field 'withdrawals_mode_ll'", LinearLayout.class);
        target.withdrawals_time_deatil_ll = Utils.findRequiredViewAsType(source, R.id.withdrawals_time_deatil_ll, "field 'withdrawals_time_deatil_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.withdrawals_step_ll = null;
        target.withdrawals_limit_ll = null;
        target.withdrawals_mode_ll = null;
        target.withdrawals_time_deatil_ll = null;

        this.target = null;
    }
}
