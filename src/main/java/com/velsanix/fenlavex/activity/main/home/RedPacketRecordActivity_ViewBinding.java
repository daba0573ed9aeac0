/*
 * Binds a RedPacketRecordActivity's RecyclerView and PullToRefreshLayout to views found by id
 * under a root view, and nulls them again on unbind.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;

/**
 *
 *  活动 – 领取记录
 * @see RedPacketRecordActivity
 */

public class RedPacketRecordActivity_ViewBinding <T extends RedPacketRecordActivity> implements Unbinder {
    protected T target;

    public RedPacketRecordActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Fails with an exception naming the quoted field if the id is missing or the view has the
        // wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view,
                "field 'mRecyclerView'", RecyclerView.class);
        target.pullList = Utils.findRequiredViewAsType(source, R.id.refresh_view,
                "field 'pullList'", PullToRefreshLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        target.pullList = null;
        this.target = null;
    }
}
