package com.velsanix.fenlavex.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid counterpart of FullyLinearLayoutManager: full height inside a ScrollView.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
