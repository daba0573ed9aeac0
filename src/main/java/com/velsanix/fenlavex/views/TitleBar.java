package com.velsanix.fenlavex.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the old screens: a left button, the title in the middle and a right button. Each
 * button is an icon and/or a text; a button with neither is hidden. The layout gives the bar its
 * background; texts are white.
 */
public class TitleBar extends RelativeLayout {

    private TextView left;
    private TextView title;
    private TextView right;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = addText(ALIGN_PARENT_LEFT, 15);
        title = addText(CENTER_IN_PARENT, 18);
        right = addText(ALIGN_PARENT_RIGHT, 15);
    }

    private TextView addText(int rule, int sp) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(padding / 2);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    /**
     * Icons are drawable ids, 0 for none; texts may be null or ""; listeners may be null.
     */
    public void setTitle(int leftIconRes, String leftText, String title, int rightIconRes, String rightText,
                         OnClickListener leftClick, OnClickListener rightClick) {
        setButton(left, leftIconRes, leftText, leftClick);
        this.title.setText(title);
        setButton(right, rightIconRes, rightText, rightClick);
    }

    private void setButton(TextView button, int iconRes, String text, OnClickListener click) {
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        button.setText(text);
        button.setOnClickListener(click);
        button.setVisibility(iconRes == 0 && TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * colorRes is a colour resource id.
     */
    public void setTitleColor(int colorRes) {
        title.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightTextColor(ColorStateList colors) {
        right.setTextColor(colors);
    }
}
