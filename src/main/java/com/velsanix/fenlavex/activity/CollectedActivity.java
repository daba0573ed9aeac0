/*
 * Opens an empty screen from the shared plain layout, with a coloured status bar and title bar.
 * The click listener handed to the title bar finishes the activity, and the layout's empty view
 * gets a fixed "no collections" text.
 */
package com.velsanix.fenlavex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.views.TitleBar;

/**
 * 我的收藏 (the "collect" row of MyFragment): nothing can be collected yet, so the list is empty.
 */
public class CollectedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the ids title_bar and tv_empty_text, which are looked up below.
        setContentView(R.layout.activity_plain);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color), 0);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setBackgroundResource(R.color.app_color);
        // Only one click listener is given; the last listener argument is null.
        titleBar.setTitle(R.drawable.back_selector, "", "我的收藏", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        ((TextView) findViewById(R.id.tv_empty_text)).setText("暂无收藏");
    }
}
