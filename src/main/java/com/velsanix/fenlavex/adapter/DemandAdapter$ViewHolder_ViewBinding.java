/*
 * Finds the single demand_name TextView of a DemandAdapter row by id and type and stores it in the
 * ViewHolder. unbind clears that field and the target, and throws IllegalStateException if it is
 * called a second time.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class DemandAdapter$ViewHolder_ViewBinding<T extends DemandAdapter.ViewHolder> implements
        Unbinder {
    protected T target;

    public DemandAdapter$ViewHolder_ViewBinding(T target, View source) {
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
