/*
 * Finds the six views of a common-line row by id, casts each to the type of its
 * ExpressCommonLineAdapter.ViewHolder field and stores it there. The ids from and to fill the
 * fields fromTv and toTv. unbind sets all six fields and the held target to null, and throws
 * IllegalStateException if it is called a second time.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ExpressCommonLineAdapter$ViewHolder_ViewBinding<T extends ExpressCommonLineAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ExpressCommonLineAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing from the row or the
        // view has a different class.
        target.common_line_ll = Utils.findRequiredViewAsType(source, R.id.common_line_ll, "field 'common_line_ll'",
                LinearLayout.class);
        target.fromTv = Utils.findRequiredViewAsType(source, R.id.from, "field 'fromTv'", TextView.class);
        target.toTv = Utils.findRequiredViewAsType(source, R.id.to, "field 'toTv'", TextView.class);
        target.address_state = Utils.findRequiredViewAsType(source, R.id.address_state, "field 'address_state'",
                Button.class);
        target.order_data = Utils.findRequiredViewAsType(source, R.id.order_data, "field 'order_data'",
                TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.common_line_ll = null;
        target.fromTv = null;
        target.toTv = null;
        target.address_state = null;
        target.order_data = null;
        target.btnDelete = null;

        this.target = null;
    }
}
