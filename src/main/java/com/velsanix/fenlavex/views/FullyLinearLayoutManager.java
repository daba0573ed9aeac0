package com.velsanix.fenlavex.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * For a RecyclerView inside a ScrollView: the support library's layout managers already measure
 * every row when the RecyclerView wraps its content, so the list gets its full height.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
