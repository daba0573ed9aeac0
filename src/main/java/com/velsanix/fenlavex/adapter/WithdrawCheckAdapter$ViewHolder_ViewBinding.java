/*
 * Binds a WithdrawCheckAdapter.ViewHolder to the amount and time text views and the detail layout
 * of its row, and clears them on unbind. unbind also drops the holder, so calling it twice throws
 * IllegalStateException.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class WithdrawCheckAdapter$ViewHolder_ViewBinding<T extends WithdrawCheckAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public WithdrawCheckAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_createAt = Utils.findRequiredViewAsType(source, R.id.tv_createAt, "field 'tv_createAt'", TextView.class);
        // The detail view must be a LinearLayout, matching the holder's field type, or the lookup
        // throws.
        target.ll_look_detail = Utils.findRequiredViewAsType(source, R.id.ll_look_detail, "field 'll_look_detail'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tv_money = null;
        target.tv_createAt = null;
        target.ll_look_detail = null;


        this.target = null;
    }
}
