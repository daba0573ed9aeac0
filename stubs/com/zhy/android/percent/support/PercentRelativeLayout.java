// Stand-in for com.zhy.android.percent.support.PercentRelativeLayout (percent-support-extends):
// a plain RelativeLayout; the code only uses it as a layout class.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
