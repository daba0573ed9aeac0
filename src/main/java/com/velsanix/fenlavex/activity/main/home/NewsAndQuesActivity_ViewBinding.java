/*
 * Fills NewsAndQuesActivity's three bound fields (back image, tab layout and pager) by id from the
 * given root view, and nulls them again on unbind. Each lookup fails with the quoted field name if
 * the view is missing or has another type.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class NewsAndQuesActivity_ViewBinding<T extends NewsAndQuesActivity> implements Unbinder {
    protected T target;

    public NewsAndQuesActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mVpSchedule = Utils.findRequiredViewAsType(source, R.id.vp_schedule, "field 'mVpSchedule'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back_img = null;
        target.mTabLayout = null;
        target.mVpSchedule = null;

        this.target = null;
    }
}
