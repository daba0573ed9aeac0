package com.velsanix.fenlavex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Small unread badge; the layout gives its text and background.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
