/*
 * Binds a main-tab holder's tab_img ImageView and its tab_text and tv_news_unread_count TextViews
 * to the views with matching ids under a source view. The holder is kept so unbind can null the
 * three fields and then the holder itself, so a second unbind throws IllegalStateException.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MainTabAdapter$ViewHolder_ViewBinding<T extends MainTabAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public MainTabAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tab_img = Utils.findRequiredViewAsType(source, R.id.tab_img, "field 'tab_img'", ImageView.class);
        target.tab_text = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tab_text'", TextView.class);
        target.tv_news_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_news_unread_count, "field 'tv_news_unread_count'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tab_img = null;
        target.tab_text = null;
        target.tv_news_unread_count = null;

        this.target = null;
    }
}
