package com.velsanix.fenlavex.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row root that reveals its menu on a swipe to the left: child 0 is the content, child 1 the
 * menu with a fixed width (see SwipeView).
 */
public class SwipeMenuLayout extends SwipeView {

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void closeMenu() {
        close();
    }
}
