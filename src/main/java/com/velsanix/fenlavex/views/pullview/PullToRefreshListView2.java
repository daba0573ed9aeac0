/*
 * Wraps a BaseListView in the two-listener pull column and turns each stop of scrolling into a
 * check for loading more at the end.
 */
package com.velsanix.fenlavex.views.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.velsanix.fenlavex.views.BaseListView;

/**
 * A BaseListView that refreshes when pulled down and loads more when pulled up or scrolled to its
 * end (see PullToRefreshBase2).
 */
public class PullToRefreshListView2 extends PullToRefreshBase2<BaseListView> {

    public PullToRefreshListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list exists only once super returns, because the base constructor creates it, so the
        // scroll listener can be attached no earlier than here.
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle state counts, so a load at the end is checked once the list has
                // come to rest, not while it is touched or flung.
                if (scrollState == SCROLL_STATE_IDLE) {
                    onScrollStopped();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected BaseListView createRefreshableView(Context context) {
        return new BaseListView(context);
    }
}
