/*
 * Connects AddFriendActivity's three view fields to views found under a given root, and clears
 * those fields again on unbind.
 */
package com.velsanix.fenlavex.activity.main.home.maillist;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {
    protected T target;

    public AddFriendActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once, with a message naming the field, if the id is absent or the
        // view has another type.
        target.input_key = Utils.findRequiredViewAsType(source, R.id.input_key, "field 'input_key'", EditText.class);
        target.mobil_add_ll = Utils.findRequiredViewAsType(source, R.id.mobil_add_ll, "field 'mobil_add_ll'", LinearLayout.class);
        target.saoyisao_ll = Utils.findRequiredViewAsType(source, R.id.saoyisao_ll, "field 'saoyisao_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.input_key = null;
        target.mobil_add_ll = null;
        target.saoyisao_ll = null;

        this.target = null;
    }
}
