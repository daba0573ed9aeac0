/*
 * Puts the four views of a contacts row into a ContactsListAdapter.ViewHolder. Each view is found
 * by its id in the row view and cast to the type of the matching field. The constructor fills the
 * fields. unbind sets them and the held target back to null, so a second unbind call throws
 * IllegalStateException.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ContactsListAdapter$ViewHolder_ViewBinding<T extends ContactsListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public ContactsListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws at construction if the id is missing or the view has another
        // class, and the message names the field.
        target.item_btn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'item_btn'",
                Button.class);
        target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'",
                TextView.class);
        target.item_mobil = Utils.findRequiredViewAsType(source, R.id.item_mobil, "field 'item_mobil'",
                TextView.class);
        target.item_head_img = Utils.findRequiredViewAsType(source, R.id.item_head_img,
                "field 'item_head_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.item_btn = null;
        target.item_name = null;
        target.item_mobil = null;
        target.item_head_img = null;

        this.target = null;
    }
}
