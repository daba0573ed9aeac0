/*
 * Wires RechargeActivity's @BindView fields. The constructor looks up each view in source by id
 * and assigns it to the matching field of target, and unbind sets those fields back to null.
 * ButterKnife's findRequiredViewAsType throws when a view is missing or of another type, so the
 * layout must contain every id listed here.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
    /**
     * This becomes null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    public RechargeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.wechat_ll = Utils.findRequiredViewAsType(source, R.id.wechat_ll, "field 'wechat_ll'", LinearLayout.class);
        target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
        target.wechat_img = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechat_img'", ImageView.class);
        target.recharge_btn = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'recharge_btn'", Button.class);
        // The view with id money is stored in the field named moneyEt; the description string
        // names the field so that a failed lookup points to it.
        target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyEt'", EditText.class);
        target.mLayoutActionbar = Utils.findRequiredViewAsType(source, R.id.layout_actionbar, "field 'mLayoutActionbar'", FrameLayout.class);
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
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.balance = null;
        target.wechat_ll = null;
        target.wechat = null;
        target.wechat_img = null;
        target.recharge_btn = null;
        target.moneyEt = null;
        target.mLayoutActionbar = null;
        target.mTvTopupVip = null;
        target.mTvTopupManager = null;
        target.mTvTopupYearVip = null;
        target.mTvManagerDesc = null;
        target.mTvVipDesc = null;
        target.mTvYearVipDesc = null;

        // Dropping the target last makes any later unbind call fail at the check above.
        this.target = null;
    }
}
