/*
 * Adds load-more to a SwipeRefreshLayout by watching raw touch events before the list gets them. A
 * down records its Y; an up that ends more than the touch slop higher checks whether the list's
 * last adapter row is visible. If it is, and no refresh or load is running, setLoading(true) adds
 * the footer and onLoad fires. The caller ends the load with setLoading(false), which removes the
 * footer again.
 */
package com.velsanix.fenlavex.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

/**
 * SwipeRefreshLayout around a ListView (its child) that also loads more: an upward swipe that
 * ends with the list's last row showing calls onLoad, and a "loading" footer stays under the list
 * until setLoading(false).
 */
public class MyRefreshLayout extends SwipeRefreshLayout {

    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener onLoadListener;
    private boolean loading;
    /**
     * One footer instance is reused, and it is added with isSelectable false so it never acts as a
     * selectable row.
     */
    private final TextView footer;
    private final int touchSlop;
    private float downY;

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setText("正在加载...");
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        // The flag is set even when no ListView child exists, so further upward swipes stay
        // blocked until setLoading(false).
        this.loading = loading;
        ListView list = listView();
        if (list == null) {
            return;
        }
        if (loading) {
            list.addFooterView(footer, null, false);
        } else {
            list.removeFooterView(footer);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downY - ev.getRawY() > touchSlop) {
            ListView list = listView();
            // A load starts only when the last row is on screen and neither a refresh nor an
            // earlier load is running.
            if (onLoadListener != null && !loading && !isRefreshing() && list != null && list.getAdapter() != null
                    && list.getLastVisiblePosition() == list.getAdapter().getCount() - 1) {
                setLoading(true);
                onLoadListener.onLoad();
            }
        }
        // The event is always passed on, so the list still scrolls and the pull-to-refresh gesture
        // still works.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the first ListView among the children, or null when there is none; the lookup runs
     * on each call.
     */
    private ListView listView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                return (ListView) getChildAt(i);
            }
        }
        return null;
    }
}
