/*
 * Connects a SignInRecordAdapter.ViewHolder to the views of its inflated row and later releases
 * them. The constructor looks up each bound id in the source view and stores it in the holder's
 * package-private fields. unbind sets those fields back to null and forgets the holder, so it can
 * run only once.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class SignInRecordAdapter$ViewHolder_ViewBinding<T extends SignInRecordAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public SignInRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the row layout has no view with that
        // id, or, for typed lookups, if the view is not a TextView.
        target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
        target.position_line_0 =
                Utils.findRequiredView(source, R.id.position_line_0, "field 'position_line_0'");
        target.position_line_2 =
                Utils.findRequiredView(source, R.id.position_line_2, "field 'position_line_2'");
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.data = null;
        target.position_line_0 = null;
        target.position_line_2 = null;
        target.address = null;
        target.time = null;
        target.money = null;

        this.target = null;
    }
}
