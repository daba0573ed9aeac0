package com.velsanix.fenlavex.views.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh column: a header, the refreshable view made by the subclass, and a footer.
 * Pulling the view down while it is at its start (mode PULL_FROM_START or BOTH), or up while it is
 * at its end (PULL_FROM_END or BOTH), shows the header or footer; let go past the trigger
 * distance, it starts a refresh in that direction (getCurrentMode) and tells the listener. The
 * header or footer stays until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements ILoadingLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private CharSequence lastUpdatedLabel;
    private float downY;
    /**
     * 1 while pulled down, -1 while pulled up, 0 otherwise.
     */
    private int pull;
    private final int touchSlop;
    private final int triggerDistance;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = addIndicator();
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footer = addIndicator();
    }

    private TextView addIndicator() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance));
        return view;
    }

    /**
     * Called from the constructor, before the subclass's fields are set.
     */
    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getCurrentMode() {
        return currentMode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    /**
     * This view shows the label itself, under the header's text.
     */
    public ILoadingLayout getLoadingLayoutProxy() {
        return this;
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
    }

    protected boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    /**
     * Whether the view is scrolled to its end, where a pull up may start.
     */
    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    /**
     * Starts a refresh from the start or the end and shows it, then tells the listener through
     * onRefreshStarted.
     */
    protected void startRefresh(boolean fromStart) {
        refreshing = true;
        currentMode = fromStart ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
        showIndicator(fromStart, fromStart ? "正在刷新..." : "正在加载...");
        onRefreshStarted(fromStart);
    }

    protected void onRefreshStarted(boolean fromStart) {
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void showIndicator(boolean top, String text) {
        TextView indicator = top ? header : footer;
        indicator.setText(top && lastUpdatedLabel != null ? text + "\n最后更新: " + lastUpdatedLabel : text);
        indicator.setVisibility(VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pull == 0 && !refreshing) {
                    if (dy > touchSlop && mode != Mode.PULL_FROM_END && !refreshableView.canScrollVertically(-1)) {
                        pull = 1;
                    } else if (dy < -touchSlop && mode != Mode.PULL_FROM_START && isReadyForPullEnd()) {
                        pull = -1;
                    }
                    if (pull != 0) {
                        // The refreshable view loses the rest of the gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pull != 0) {
                    boolean past = Math.abs(dy) / 2 >= triggerDistance;
                    showIndicator(pull > 0, pull > 0 ? (past ? "释放立即刷新" : "下拉刷新") : (past ? "释放立即加载" : "上拉加载更多"));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    float distance = (ev.getY() - downY) * pull / 2;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= triggerDistance) {
                        startRefresh(pull > 0);
                    } else {
                        onRefreshComplete();
                    }
                    pull = 0;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
