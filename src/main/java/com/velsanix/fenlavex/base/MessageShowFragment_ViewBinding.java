/*
 * Binds MessageShowFragment's coordinatorlayout field to the view with that id, throwing if it is
 * missing. unbind sets the field back to null and can run only once.
 */
package com.velsanix.fenlavex.base;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MessageShowFragment_ViewBinding<T extends MessageShowFragment> implements Unbinder {
    protected T target;

    public MessageShowFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.coordinatorlayout = null;

        this.target = null;
    }
}
