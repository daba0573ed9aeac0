/*
 * Binds a RedPacketOpenActivity's back image, record link, amount text and wallet link to views
 * found by id under a root view, and nulls them again on unbind.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

/**
 *
 *  领取红包页面
 * @see RedPacketOpenActivity
 */

public class RedPacketOpenActivity_ViewBinding <T extends RedPacketOpenActivity> implements Unbinder{
    protected T target;

    /**
     * Each lookup fails with an exception naming the quoted field if the id is absent or the view
     * has another type.
     */
    public RedPacketOpenActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img,
                "field 'back_img'", ImageView.class);
        target.red_packet_record = Utils.findRequiredViewAsType(source, R.id.red_packet_record,
                "field 'red_packet_record'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money,
                "field 'money'", TextView.class);
        target.enter_wallet = Utils.findRequiredViewAsType(source, R.id.enter_wallet,
                "field 'enter_wallet'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.back_img = null;
        target.red_packet_record = null;
        target.money = null;
        target.enter_wallet = null;
        this.target = null;
    }

}
