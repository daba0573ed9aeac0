package com.velsanix.fenlavex.views.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pull-to-refresh column with separate pull-down and pull-up calls. Pulling down always
 * refreshes; pulling up loads more when setPullLoadEnabled(true), and with setScrollLoadEnabled
 * (true) reaching the end of the list loads more too. After setHasMoreData(false) nothing loads
 * more. The header or footer stays until onPullDownRefreshComplete / onPullUpRefreshComplete, or
 * for a load at the end, until setHasMoreData(false).
 */
public abstract class PullToRefreshBase2<T extends View> extends PullToRefreshBase<T> {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase2<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase2<V> refreshView);
    }

    private OnRefreshListener<T> refreshListener;
    private boolean scrollLoadEnabled;
    private boolean hasMoreData = true;

    public PullToRefreshBase2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    public void setPullLoadEnabled(boolean enabled) {
        setMode(enabled ? Mode.BOTH : Mode.PULL_FROM_START);
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        // Callers set it from onPullUpToRefresh when nothing is left to load, and send nothing, so
        // the load at the end ends here.
        if (!hasMoreData && isRefreshing() && getCurrentMode() == Mode.PULL_FROM_END) {
            onPullUpRefreshComplete();
        }
    }

    public void onPullDownRefreshComplete() {
        onRefreshComplete();
    }

    public void onPullUpRefreshComplete() {
        onRefreshComplete();
    }

    /**
     * Called by the subclass when its view has stopped scrolling.
     */
    protected void onScrollStopped() {
        if (scrollLoadEnabled && hasMoreData && !isRefreshing() && isReadyForPullEnd()) {
            startRefresh(false);
        }
    }

    @Override
    protected void onRefreshStarted(boolean fromStart) {
        if (!fromStart && !hasMoreData) {
            onRefreshComplete();
        } else if (refreshListener != null) {
            if (fromStart) {
                refreshListener.onPullDownToRefresh(this);
            } else {
                refreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
