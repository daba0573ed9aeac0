/*
 * Finds the demand_name TextView of a DemandDetailAdapter row by id, casts it to TextView and
 * stores it in the ViewHolder. unbind nulls that field and the target, and a second unbind call
 * throws IllegalStateException.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class DemandDetailAdapter$ViewHolder_ViewBinding<T extends DemandDetailAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public DemandDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.demand_name = Utils.findRequiredViewAsType(source, R.id.demand_name, "field 'demand_name'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.demand_name = null;

        this.target = null;
    }
}
