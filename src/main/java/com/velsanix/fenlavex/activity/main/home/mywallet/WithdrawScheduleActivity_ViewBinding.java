/*
 * Connects a WithdrawScheduleActivity to its layout: the constructor finds the tab strip and the
 * schedule pager in the source view, each required and type-checked, and stores them in the
 * target's fields. unbind nulls those fields and the stored target, so a second unbind call throws
 * instead of running again.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class WithdrawScheduleActivity_ViewBinding<T extends WithdrawScheduleActivity> implements Unbinder {
    protected T target;

    public WithdrawScheduleActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mVpSchedule = Utils.findRequiredViewAsType(source, R.id.vp_schedule, "field 'mVpSchedule'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;
        target.mVpSchedule = null;

        this.target = null;
    }
}
