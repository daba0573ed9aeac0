/*
 * Finds the eight views of a company row by id, casts each to the type of its
 * DataCenterListAdapter.ViewHolder field and stores it there. Three of these views are Buttons
 * that the adapter uses as tabs. unbind sets every field and the held target back to null. A
 * second call finds the target already null and throws IllegalStateException, so each instance can
 * be unbound only once.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class DataCenterListAdapter$ViewHolder_ViewBinding<T extends DataCenterListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public DataCenterListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here, with the field named in the
        // message, rather than failing later when the row is bound.
        target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'",
                TextView.class);
        target.company_field = Utils.findRequiredViewAsType(source, R.id.company_field, "field 'company_field'",
                Button.class);
        target.company_scale = Utils.findRequiredViewAsType(source, R.id.company_scale, "field 'company_scale'",
                Button.class);
        target.company_product = Utils.findRequiredViewAsType(source, R.id.company_product, "field 'company_product'",
                Button.class);
        target.company_product_name = Utils.findRequiredViewAsType(source, R.id.company_product_name,
                "field 'company_product_name'", TextView.class);
        target.company_registered_capital = Utils.findRequiredViewAsType(source, R.id.company_registered_capital,
                "field 'company_registered_capital'", TextView.class);
        target.company_address = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'company_address'",
                TextView.class);
        target.company_img = Utils.findRequiredViewAsType(source, R.id.company_img, "field 'company_img'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks an instance that has already been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.company_name = null;
        target.company_field = null;
        target.company_scale = null;
        target.company_product = null;
        target.company_product_name = null;
        target.company_registered_capital = null;
        target.company_address = null;
        target.company_img = null;

        this.target = null;
    }
}
