/*
 * Connects each @BindView field of MemberUpgradeActivity to its view and clears the fields again
 * later. The constructor looks up every view by id under the given root and casts it to the
 * field's type. If a view is missing or has another type, it fails with the quoted field name.
 * unbind nulls the same fields and the target so the views can be released.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MemberUpgradeActivity_ViewBinding<T extends MemberUpgradeActivity> implements Unbinder {
    protected T target;

    /**
     * Every id looked up here must exist in the layout the activity set with setContentView, or
     * binding fails as soon as the activity binds.
     */
    public MemberUpgradeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
        target.payment_balance = Utils.findRequiredViewAsType(source, R.id.payment_balance, "field 'payment_balance'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balanceTv'", TextView.class);
        target.mTvTopupVip = Utils.findRequiredViewAsType(source, R.id.tv_topup_vip, "field 'mTvTopupVip'", TextView.class);
        target.mTvTopupManager = Utils.findRequiredViewAsType(source, R.id.tv_topup_manager, "field 'mTvTopupManager'", TextView.class);
        target.mTvTopupYearVip = Utils.findRequiredViewAsType(source, R.id.tv_topup_year_vip, "field 'mTvTopupYearVip'", TextView.class);
        target.mTvManagerDesc = Utils.findRequiredViewAsType(source, R.id.tv_manager_desc, "field 'mTvManagerDesc'", LinearLayout.class);
        target.mTvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'mTvVipDesc'", LinearLayout.class);
        target.mTvYearVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_year_vip_desc, "field 'mTvYearVipDesc'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call cleared the target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commit_btn = null;
        target.payment_balance = null;
        target.balanceTv = null;
        target.mTvTopupVip = null;
        target.mTvTopupManager = null;
        target.mTvTopupYearVip = null;
        target.mTvManagerDesc = null;
        target.mTvVipDesc = null;
        target.mTvYearVipDesc = null;

        this.target = null;
    }
}
