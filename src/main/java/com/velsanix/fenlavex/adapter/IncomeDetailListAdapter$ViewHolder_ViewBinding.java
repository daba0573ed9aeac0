/*
 * Binds the three TextView fields of an income row holder to the views with matching ids under a
 * source view, and later clears them. The constructor fills the fields and keeps the holder.
 * unbind nulls the fields and the stored holder, so a second call finds no target and throws
 * IllegalStateException.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class IncomeDetailListAdapter$ViewHolder_ViewBinding<T extends IncomeDetailListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public IncomeDetailListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.item_purpose = Utils.findRequiredViewAsType(source, R.id.item_purpose, "field 'item_purpose'", TextView.class);
        target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
        target.item_income = Utils.findRequiredViewAsType(source, R.id.item_income, "field 'item_income'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.item_purpose = null;
        target.item_time = null;
        target.item_income = null;

        this.target = null;
    }
}
