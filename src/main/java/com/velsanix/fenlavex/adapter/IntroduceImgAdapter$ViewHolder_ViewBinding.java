/*
 * Binds the single ImageView field of an introduction-image holder to the view with id img under a
 * source view. unbind nulls that field and the stored holder, so calling it twice throws
 * IllegalStateException because the holder is gone.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class IntroduceImgAdapter$ViewHolder_ViewBinding<T extends IntroduceImgAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public IntroduceImgAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.img = null;

        this.target = null;
    }
}
