/*
 * Lays out a row with a content child and a delete child side by side, and lets the user drag them
 * sideways together to reveal the delete child. Touch events go to a ViewDragHelper whose callback
 * clamps both children, keeps them next to each other while one moves, and on release settles them
 * open or closed. Settling is animated through computeScroll, and a listener hears the result of
 * each release.
 */
package com.velsanix.fenlavex.views;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SwipeView extends ViewGroup {

    /**
     * Created in both constructors, so it exists before any touch event arrives.
     */
    ViewDragHelper mHelper;
    private View mContentView;
    private View mDeleteView;
    /**
     * Width of the delete child in pixels, read from its layout params; it gives the delete
     * child's exact measured width, the open offset and the drag limits.
     */
    private int mDeleteWidth;

    /**
     * 获取到回调事件后，立马交给ViewDragHelper处理
     * 确保该类要事先持有ViewDragHelper实例
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mHelper.processTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture, so the moves and the
        // up reach the helper.
        return true;
    }

    /**
     * 抬起或取消时取消拖拽并不拦截,交给子view处理;
     * 其他事件(如按下、移动)交给ViewDragHelper判断是否拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        // Up and cancel are left to the children and any pending drag is cancelled; every other
        // action, such as a down or a move, goes to the drag helper, which intercepts past the slop.
        if ((action == MotionEvent.ACTION_CANCEL)
                || (action == MotionEvent.ACTION_UP)) {
            mHelper.cancel();
            return false;
        }
        return mHelper.shouldInterceptTouchEvent(ev);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //第一个参数要求是一个ViewGroup
        mHelper = ViewDragHelper.create(this, new HelperCallBack());

    }

    public SwipeView(Context context) {
        super(context);
        mHelper = ViewDragHelper.create(this, new HelperCallBack());
    }

    /**
     * 当xml文件加载完的回调,可以在这里初始化一些属性
     * 需要在xml文件中添加上delete布局
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index: the first is the content and the second the delete view, so
        // the XML must declare them in that order.
        mContentView = getChildAt(0);
        mDeleteView = getChildAt(1);
        mDeleteWidth = mDeleteView.getLayoutParams().width;
    }

    /**
     * 测量宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mContentView.measure(widthMeasureSpec, heightMeasureSpec);
        // The delete child is forced to exactly mDeleteWidth and shares the parent's height spec.
        int deleteWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mDeleteWidth, MeasureSpec.EXACTLY);
        mDeleteView.measure(deleteWidthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mContentView.layout(0, 0, mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
        // The delete child starts just past the content's right edge, outside the bounds, until a
        // drag moves it in.
        mDeleteView.layout(mContentView.getMeasuredWidth(), 0, mContentView.getMeasuredWidth() + mDeleteWidth, mDeleteView.getMeasuredHeight());
    }

    public void close() {
        mHelper.smoothSlideViewTo(mContentView, 0, 0);
        mHelper.smoothSlideViewTo(mDeleteView, mContentView.getMeasuredWidth(), 0);
        // Invalidating leads to computeScroll, which keeps the settle animation running.
        invalidate();
    }

    private void open() {
        int cWidth = mContentView.getMeasuredWidth();
        // Example: with content width 1080 and mDeleteWidth 200, the content slides to -200 and
        // the delete child to 880, filling the row.
        mHelper.smoothSlideViewTo(mContentView, -mDeleteWidth, 0);
        mHelper.smoothSlideViewTo(mDeleteView, cWidth - mDeleteWidth, 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mHelper.continueSettling(true)) {
            // 如果返回true,动画还需要继续执行
            postInvalidateOnAnimation();
        }
    }

    class HelperCallBack extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // 只允许拖拽mContentView和mDeleteView
            return child == mContentView || child == mDeleteView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper treat horizontal moves over the children as drags.
            return mDeleteWidth;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The content's left stays within [-mDeleteWidth, 0] and the delete child's left
            // within [cWidth - mDeleteWidth, cWidth]; with 1080 and 200, a content request of -300
            // becomes -200 and a delete request of 800 becomes 880.
            int cWidth = mContentView.getMeasuredWidth();
            // left 表示预期之后的位置
            if (child == mContentView) {
                if (left > 0) {
                    return 0;
                } else if (-left > mDeleteWidth) {
                    return -mDeleteWidth;
                }
            } else if (child == mDeleteView) {
                if (left < (cWidth - mDeleteWidth)) {
                    return cWidth - mDeleteWidth;
                } else if (left > cWidth) {
                    return cWidth;
                }
            }
            return left;
        }

        /**
         * 当前view的位置改变了的时候重新布局另一个视图
         */
        @Override
        public void onViewPositionChanged(View changedView, int left,
                                          int top, int dx, int dy) {
            int cWidth = mContentView.getMeasuredWidth();
            int cHeight = mContentView.getMeasuredHeight();
            int dHeight = mDeleteView.getMeasuredHeight();
            if (changedView == mContentView) {
                // Keeps the other child attached to the moved one; with widths 1080 and 200, a
                // content left of -50 puts the delete child at 1030 to 1230.
                mDeleteView.layout(cWidth + left, 0, cWidth + left + mDeleteWidth, dHeight);
            } else if (changedView == mDeleteView) {
                mContentView.layout(left - cWidth, 0, left, cHeight);
            }
        }

        /**
         * 当手指释放的时候去平滑打开或关闭
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int left = mContentView.getLeft();
            // Only the content's final left decides: with mDeleteWidth 200, a drag past -100 opens
            // and anything less closes; velocity is ignored, and the listener is told on every
            // release.
            if (-left > mDeleteWidth / 2) {
                System.out.println("---打开--");

                open();
                if (mListener != null) {
                    mListener.onSwipeChange(SwipeView.this, true);
                }
            } else {
                close();
                if (mListener != null) {
                    mListener.onSwipeChange(SwipeView.this, false);
                }
                System.out.println("---关闭--");
            }
        }
    }

    /**
     * 定义接口监听侧滑的变化(当有多个item想在同一时间只打开一个)
     * 1:当前正在拖拽的条目
     * 2:当前条目将要被打开
     */
    public interface OnSwipeChangeListener {
        void onSwipeChange(SwipeView swipeView, boolean open);
    }

    OnSwipeChangeListener mListener;

    /**
     * 暴露出来给别的类覆盖的方法,实现对侧滑状态变化的接口监听
     *
     * @param listener
     */
    public void setOnSwipeChangeListener(OnSwipeChangeListener listener) {
        mListener = listener;
    }
}
