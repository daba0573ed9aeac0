/*
 * Binds NewsDetailActivity's title, date and content text views by id from the given root view and
 * nulls them on unbind. Each lookup fails with the field name if its view is missing.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
    protected T target;

    public NewsDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date_name = Utils.findRequiredViewAsType(source, R.id.date_name, "field 'date_name'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the target reference is cleared at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.date_name = null;
        target.content = null;

        this.target = null;
    }
}
