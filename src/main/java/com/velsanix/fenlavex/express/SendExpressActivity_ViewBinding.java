/*
 * Looks up the activity's submit_btn as a required Button when constructed and clears it on
 * unbind; a second unbind throws because the target is already null.
 */
package com.velsanix.fenlavex.express;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class SendExpressActivity_ViewBinding<T extends SendExpressActivity> implements Unbinder {
    protected T target;

    public SendExpressActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with an error naming submit_btn if the layout lacks that id or the view is not a
        // Button.
        target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.submit_btn=null;
        this.target = null;
    }
}
