/*
 * Plugs a plain ListView into the pull-to-refresh column, so pulling it shows the header or footer
 * and calls the single OnRefreshListener.
 */
package com.velsanix.fenlavex.views.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that refreshes when pulled (see PullToRefreshBase).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        // Runs inside the base constructor, so the list gets no XML attributes, only the weighted
        // layout the base adds it with.
        return new ListView(context);
    }
}
