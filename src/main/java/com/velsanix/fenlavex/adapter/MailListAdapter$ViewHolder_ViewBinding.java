/*
 * Binds the four view fields of a contact row holder under one source view: head_img and vip as
 * ImageViews, and nameTv (id name) and real_nameTv (id real_name) as TextViews. unbind nulls each
 * field and the stored holder, so it works once and a second call throws IllegalStateException.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MailListAdapter$ViewHolder_ViewBinding<T extends MailListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public MailListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
        target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
        target.real_nameTv = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_nameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.head_img = null;
        target.vip = null;
        target.nameTv = null;
        target.real_nameTv = null;

        this.target = null;
    }
}
