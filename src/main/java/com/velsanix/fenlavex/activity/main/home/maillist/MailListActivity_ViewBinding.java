/*
 * Connects MailListActivity's five view fields to views under a given root, and sets them back to
 * null on unbind.
 */
package com.velsanix.fenlavex.activity.main.home.maillist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.SideBarView;

public class MailListActivity_ViewBinding<T extends MailListActivity> implements Unbinder {

    protected T target;

    public MailListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws straight away, naming the field, if its id is absent from the layout
        // or the view has a different type.
        target.input_keyEt = Utils.findRequiredViewAsType(source, R.id.input_key, "field 'input_keyEt'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.no_result = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'no_result'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBarView.class);
        target.displayTv = Utils.findRequiredViewAsType(source, R.id.display, "field 'displayTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.input_keyEt = null;
        target.mRecyclerView = null;
        target.no_result = null;
        target.sideBar = null;
        target.displayTv = null;

        this.target = null;
    }
}
