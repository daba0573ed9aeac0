/*
 * Wires MessageActivity's fields and its push-message click handler. The constructor finds both
 * views by id. For the clickable row it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind clears the fields, removes that listener and drops the target.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener installed on it.
     */
    private View pushMsgView;

    public MessageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvRedDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'mTvRedDot'", TextView.class);
        // One lookup serves both the field and the click binding, so the missing-view message
        // names both.
        View view = Utils.findRequiredView(source, R.id.ll_push_msg, "field 'mLlPushMsg' and method 'onViewClicked'");
        target.mLlPushMsg = Utils.castView(view, R.id.ll_push_msg, "field 'mLlPushMsg'", LinearLayout.class);
        pushMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvRedDot = null;
        target.mLlPushMsg = null;

        pushMsgView.setOnClickListener(null);
        pushMsgView = null;

        this.target = null;
    }
}
