package com.velsanix.fenlavex.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner ViewPager that tells its listener whether a finger is on it, so the owner can hold the
 * automatic paging meanwhile.
 */
public class UnScrollViewPager extends ViewPager {

    public interface OnViewPagerTouchListener {
        void onViewPagerTouch(boolean touching);
    }

    private OnViewPagerTouchListener onViewPagerTouchListener;

    public UnScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewPagerTouchListener(OnViewPagerTouchListener listener) {
        onViewPagerTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onViewPagerTouchListener != null) {
            int action = ev.getActionMasked();
            onViewPagerTouchListener.onViewPagerTouch(action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
