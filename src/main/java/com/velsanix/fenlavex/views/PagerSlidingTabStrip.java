/*
 * Builds a horizontally scrolling row of TextView tabs inside one LinearLayout, one tab per title.
 * setTitles rebuilds the row and selects the first tab. A tap recolours every tab through select,
 * making the tapped one blue and the rest dark grey, then hands its title and index to the
 * listener. The selection lives only in the text colours; no index is stored.
 */
package com.velsanix.fenlavex.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of text tabs. A click selects the tab (shown in blue) and reports its title and
 * index.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface TabClickListener {
        void onTabClickListener(String title, int position);
    }

    private final LinearLayout tabs;
    private TabClickListener tabClickListener;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // The inner row wraps its width so it can grow past the strip and scroll, and it fills the
        // height.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the tabs; the first one starts selected.
     */
    public void setTitles(final String[] titles) {
        tabs.removeAllViews();
        // This is 12 dp in pixels; for example, it gives 24 px at density 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            // Each click listener captures its own final copy of the index, because the loop
            // variable can't be captured.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (tabClickListener != null) {
                        tabClickListener.onTabClickListener(titles[position], position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // With an empty titles array, select(0) finds no tabs and changes nothing.
        select(0);
    }

    private void select(int position) {
        // Every child is recoloured, so at most one tab is blue; a position past the last tab
        // leaves them all grey.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.rgb(0x21, 0x96, 0xF3) : Color.DKGRAY);
        }
    }

    public void setOnTabClickListener(TabClickListener listener) {
        tabClickListener = listener;
    }
}
