/*
 * Passes the width spec as the height spec too, so the height is measured under the same limits as
 * the width.
 */
package com.velsanix.fenlavex.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * ImageView as high as it is wide.
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
