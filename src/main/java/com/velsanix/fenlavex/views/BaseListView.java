/*
 * A plain ListView with only the Context constructor, so it is built in code, not inflated.
 */
package com.velsanix.fenlavex.views;

import android.content.Context;
import android.widget.ListView;

/**
 * The list inside PullToRefreshListView2.
 */
public class BaseListView extends ListView {

    public BaseListView(Context context) {
        super(context);
    }
}
