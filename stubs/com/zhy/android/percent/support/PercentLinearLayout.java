// Stand-in for com.zhy.android.percent.support.PercentLinearLayout (percent-support-extends):
// a plain LinearLayout; the code only uses it as a layout class.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {
    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
