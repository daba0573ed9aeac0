/*
 * Attaches a TransactionDetailsAdapter.ViewHolder to the four text views of its row and detaches
 * them again. The constructor stores each view found by id in the holder. unbind nulls those
 * fields and its own target, so a second call throws IllegalStateException.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class TransactionDetailsAdapter$ViewHolder_ViewBinding<T extends TransactionDetailsAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public TransactionDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or its view is not a TextView, so
        // the layout and the holder fields must stay in step.
        target.item_purpose = Utils.findRequiredViewAsType(source, R.id.item_purpose, "field 'item_purpose'", TextView.class);
        target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
        target.item_expenditure_tv = Utils.findRequiredViewAsType(source, R.id.item_expenditure_tv, "field 'item_expenditure_tv'", TextView.class);
        target.item_balance_tv = Utils.findRequiredViewAsType(source, R.id.item_balance_tv, "field 'item_balance_tv'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.item_purpose = null;
        target.item_time = null;
        target.item_expenditure_tv = null;
        target.item_balance_tv = null;

        this.target = null;
    }
}
