package com.velsanix.fenlavex.views.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh around one scrolling child, the first child of the layout (usually a
 * PullableRecyclerView). Pulling the child down while it is at its top shows a header and, when
 * let go past the trigger distance, calls onRefresh; pulling it up while it is at its bottom does
 * the same with a footer and onLoadMore. The child stays moved aside with the header or footer
 * showing until refreshFinish (or finishRefresh) is called, whatever the outcome of the load.
 */
public class PullToRefreshLayout extends RelativeLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener listener;
    private View content;
    private final TextView header;
    private final TextView footer;
    private boolean pullViewVisible = true;
    private boolean canPullUp = true;
    /**
     * True from the release that started a refresh or load until refreshFinish.
     */
    private boolean busy;
    /**
     * 1 while the child is pulled down, -1 while pulled up, 0 otherwise.
     */
    private int pull;
    private float downY;
    private final int touchSlop;
    private final int triggerDistance;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = addIndicator(ALIGN_PARENT_TOP);
        footer = addIndicator(ALIGN_PARENT_BOTTOM);
    }

    /**
     * The indicators are added first, so they are drawn under the child and show in the space it
     * leaves when moved.
     */
    private TextView addIndicator(int rule) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setVisibility(INVISIBLE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's first child comes after the header and footer added by the constructor.
        content = getChildAt(2);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Whether the header and footer show; pulling works either way.
     */
    public void setpullViewVisible(boolean visible) {
        pullViewVisible = visible;
    }

    public void setcanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    /**
     * Ends the refresh or load under way and puts the child back; result 0 is success, 1 failure.
     */
    public void refreshFinish(int result) {
        busy = false;
        content.setTranslationY(0);
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
    }

    public void finishRefresh(int result) {
        refreshFinish(result);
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
                if (pull == 0 && !busy && content != null) {
                    if (dy > touchSlop && !content.canScrollVertically(-1)) {
                        pull = 1;
                    } else if (dy < -touchSlop && canPullUp && !content.canScrollVertically(1)) {
                        pull = -1;
                    }
                    if (pull != 0) {
                        // The child loses the rest of the gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pull != 0) {
                    float distance = pull > 0 ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2;
                    content.setTranslationY(distance);
                    boolean past = Math.abs(distance) >= triggerDistance;
                    showIndicator(pull > 0 ? (past ? "释放立即刷新" : "下拉刷新") : (past ? "释放立即加载" : "上拉加载更多"));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(content.getTranslationY()) >= triggerDistance);
                    pull = 0;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showIndicator(String text) {
        TextView indicator = pull > 0 ? header : footer;
        indicator.setText(text);
        indicator.setVisibility(pullViewVisible ? VISIBLE : INVISIBLE);
    }

    private void release(boolean start) {
        if (!start) {
            refreshFinish(0);
            return;
        }
        busy = true;
        content.setTranslationY(pull * triggerDistance);
        showIndicator(pull > 0 ? "正在刷新..." : "正在加载...");
        if (listener != null) {
            if (pull > 0) {
                listener.onRefresh(this);
            } else {
                listener.onLoadMore(this);
            }
        }
    }
}
