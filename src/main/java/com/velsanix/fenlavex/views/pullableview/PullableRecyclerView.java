package com.velsanix.fenlavex.views.pullableview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView inside a PullToRefreshLayout, which pulls it while it cannot scroll further.
 */
public class PullableRecyclerView extends RecyclerView {

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
