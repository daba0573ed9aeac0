/*
 * Binds the eight LinearLayout fields of a RechargeCenterActivity to views found by id under a
 * root view, and clears them again on unbind. The constructor fills every field at once. unbind
 * nulls the same fields and then the stored target.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

/**
 *
 * 充值中心页面
 *  @see RechargeCenterActivity
 */

public class RechargeCenterActivity_ViewBinding <T extends RechargeCenterActivity> implements Unbinder{
    /**
     * Holds the bound activity until unbind; null afterwards marks this binder as spent.
     */
    protected T target;

    /**
     * Each lookup goes through findRequiredViewAsType, which fails with an exception naming the
     * quoted field if the id is missing from source or the view is not a LinearLayout.
     */
    public RechargeCenterActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.chongzhi_10 = Utils.findRequiredViewAsType(source, R.id.chongzhi_10,
                "field 'chongzhi_10'", LinearLayout.class);
        target.chongzhi_20 = Utils.findRequiredViewAsType(source, R.id.chongzhi_20,
                "field 'chongzhi_20'", LinearLayout.class);
        target.chongzhi_30 = Utils.findRequiredViewAsType(source, R.id.chongzhi_30,
                "field 'chongzhi_30'", LinearLayout.class);
        target.chongzhi_100 = Utils.findRequiredViewAsType(source, R.id.chongzhi_100,
                "field 'chongzhi_100'", LinearLayout.class);
        target.chongzhi_150 = Utils.findRequiredViewAsType(source, R.id.chongzhi_150,
                "field 'chongzhi_150'", LinearLayout.class);
        target.chongzhi_200 = Utils.findRequiredViewAsType(source, R.id.chongzhi_200,
                "field 'chongzhi_200'", LinearLayout.class);
        target.chongzhi_300 = Utils.findRequiredViewAsType(source, R.id.chongzhi_300,
                "field 'chongzhi_300'", LinearLayout.class);
        target.chongzhi_500 = Utils.findRequiredViewAsType(source, R.id.chongzhi_500,
                "field 'chongzhi_500'", LinearLayout.class);
    }
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.chongzhi_10 = null;
        target.chongzhi_20 = null;
        target.chongzhi_30 = null;
        target.chongzhi_100 = null;
        target.chongzhi_150 = null;
        target.chongzhi_200 = null;
        target.chongzhi_300 = null;
        target.chongzhi_500 = null;
        // Cleared last, after the fields, so the binder stops keeping the activity reachable.
        this.target = null;
    }
}
