/*
 * Binds the letterTv field of the second contact adapter's section header holder to the view with
 * id letter under a source view. unbind nulls that field and the holder, and a repeat call throws
 * IllegalStateException.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MailListAdapter2$HeadViewHolder_ViewBinding<T extends MailListAdapter2.HeadViewHolder> implements Unbinder {
    protected T target;

    public MailListAdapter2$HeadViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.letterTv = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letterTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.letterTv = null;

        this.target = null;
    }
}
