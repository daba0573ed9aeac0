/*
 * Connects a PushMsgAdapter.ViewHolder to its row views: the constructor looks up tv_date and
 * tv_content under the inflated source view and stores them on the holder, and unbind releases
 * them.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class PushMsgAdapter$ViewHolder_ViewBinding<T extends PushMsgAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public PushMsgAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_date = null;
        target.tv_content = null;

        this.target = null;
    }
}
