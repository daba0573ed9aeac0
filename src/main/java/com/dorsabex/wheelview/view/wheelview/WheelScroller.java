/*
 * Turns touch gestures and programmatic scrolls into a stream of signed vertical pixel deltas for
 * a ScrollListener. Drag moves are reported straight from onTouchEvent. Flings and startScroll
 * instead drive a Scroller, which a Handler polls by re-posting its own message until the scroller
 * finishes. When a drag or a scroll animation ends, onJustify is called and a justify message runs
 * the same polling loop; when that loop finishes, onScrollFinished fires. The scrolling flag makes
 * sure each onScrollStarted is matched by at most one onScrollFinished.
 */
package com.dorsabex.wheelview.view.wheelview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelScroller {
    /**
     * onScroll2 gets a signed pixel delta. onJustify is called when a drag or a scroll-phase
     * animation ends, just before the justify polling loop begins.
     */
    public interface ScrollListener {
        void onScrollStarted();

        void onScroll2(int distance);

        void onScrollFinished();

        void onJustify();
    }

    /**
     * The message ids tell the handler which phase it is polling: a finished scroll phase goes on
     * to justify, and a finished justify phase reports onScrollFinished.
     */
    private final int MESSAGE_SCROLL = 0;
    private final int MESSAGE_JUSTIFY = 1;

    private GestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            final int maxY = 0x7FFFFFFF;
            final int minY = -maxY;
            // The fling starts at 0 with the velocity negated and bounds of plus or minus
            // Integer.MAX_VALUE, so it is never clamped. Since the handler reports lastScrollY -
            // currY, a downward finger fling (velocityY +1000) moves currY negative, for example
            // to -30, and gives a delta of +30. That has the same sign as a downward drag.
            scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
            sendMessage(MESSAGE_SCROLL); //滚动
            return true;
        }
    };

    private Scroller scroller;
    private float lastTouchY;
    private int lastScrollY;
    private Context context;
    private ScrollListener listener;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message advances the scroller one step and reports only the change since the
            // last step. For example, lastScrollY 10 and currY 25 give a delta of -15.
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                listener.onScroll2(delta);
            }
            // scrolling is not finished when it comes to final Y
            // so, finish it manually
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                currY = scroller.getFinalY();
                scroller.forceFinished(true);
            }
            // Re-posts the same message id while the animation runs. Once it finishes, a scroll
            // phase hands off to justify and a justify phase ends the scroll.
            if (!scroller.isFinished()) {
                handler.sendEmptyMessage(msg.what);
            } else if (msg.what == MESSAGE_SCROLL) {
                onScrollFinishedInternal();
            } else {
                notifyScrollFinished();
            }
        }

    };
    private boolean scrolling;

    public WheelScroller(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        scroller = new Scroller(context);

        this.listener = listener;
        this.context = context;
    }

    /**
     * Stops any running animation and replaces the scroller, so a scroll in progress is dropped
     * rather than carried over.
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * lastScrollY is reset to 0 because the new scroll starts at 0. A time of 0 means 400 ms. The
     * reported deltas add up to -distance; distance 100 yields deltas that sum to -100.
     */
    public void startScroll(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, (time != 0 ? time : 400));
        sendMessage(MESSAGE_SCROLL);
        notifyScrollStarted();
    }

    public void stopScroll() {
        scroller.forceFinished(true);
    }

    /**
     * Always returns true, so the caller treats every event as consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY(); //按下时的Y
                // A new touch stops any animation and drops pending handler messages, so a fling
                // or justify cannot keep reporting under the finger.
                scroller.forceFinished(true);
                removeMessages();
                break;
            case MotionEvent.ACTION_MOVE: // 移动
                // The distance is truncated to int, and lastTouchY only moves when the distance is
                // nonzero, so fractional moves build up. Moves of 0.6 and then 0.6 report 0 and
                // then 1.
                int distance = (int) (event.getY() - lastTouchY);//移动距离
                if (distance != 0) {
                    notifyScrollStarted();
                    listener.onScroll2(distance);
                    lastTouchY = event.getY();//移动过程中的Y
                }
                break;
            default:
                break;
        }

        // On ACTION_UP the detector returns true only when a fling was recognised, and that
        // fling's handler loop reaches justify by itself. Any other release justifies right away.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            onScrollFinishedInternal();
        }

        return true;
    }

    /**
     * Clearing both message ids first keeps only one polling loop running.
     */
    private void sendMessage(int what) {
        removeMessages();
        handler.sendEmptyMessage(what);
    }

    private void removeMessages() {
        handler.removeMessages(MESSAGE_SCROLL);
        handler.removeMessages(MESSAGE_JUSTIFY);
    }

    private void onScrollFinishedInternal() {
        listener.onJustify();
        sendMessage(MESSAGE_JUSTIFY);
    }

    private void notifyScrollStarted() {
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStarted();
        }
    }

    void notifyScrollFinished() {
        if (scrolling) {
            listener.onScrollFinished();
            scrolling = false;
        }
    }

}
