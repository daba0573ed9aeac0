/*
 * Binds the two ImageViews of a RealNameSucessActivity and attaches debouncing click listeners
 * that call its onClickBack and onClickCancel methods. The constructor keeps each clicked view so
 * that unbind can remove the listeners as well as null the fields.
 */
package com.velsanix.fenlavex.express;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class RealNameSucessActivity_ViewBinding<T extends RealNameSucessActivity> implements Unbinder {
    protected T target;
    /**
     * Kept because unbind must take the listener off this exact view, which the nulled target
     * field would no longer reach.
     */
    private View backClickView;
    private View cancelClickView;

    /**
     * target is final because the anonymous listeners capture it and call back into the activity.
     */
    public RealNameSucessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Looked up once as a plain View for the listener, then cast for the field; a missing view
        // or a non-ImageView stops binding with the quoted description.
        View backClickView = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClickBack'");
        target.back_img = Utils.castView(backClickView, R.id.back_img, "field 'back_img'", ImageView.class);
        this.backClickView = backClickView;
        // The debouncing listener ignores clicks arriving right after one it has just handled, so
        // a quick double tap calls onClickBack once.
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBack();
            }
        });

        View cancelClickView = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClickCancel'");
        target.cancel = Utils.castView(cancelClickView, R.id.cancel, "field 'cancel'", ImageView.class);
        this.cancelClickView = cancelClickView;
        cancelClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back_img=null;
        target.cancel=null;
                // Removing the listeners stops late clicks from calling into the activity once the
                // binding is released.
                this.backClickView.setOnClickListener(null);
                this.backClickView=null;
                this.cancelClickView.setOnClickListener(null);
                this.cancelClickView=null;
                this.target = null;
    }
}
