/*
 * Shows an empty titled screen from the same plain layout as CollectedActivity. Only the status
 * bar colour, the title bar and its closing click are set up.
 */
package com.velsanix.fenlavex.activity;

import android.os.Bundle;
import android.view.View;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.views.TitleBar;

/**
 * 控制中心 (the "control" row of MyFragment): a plain screen with its title; it holds nothing yet.
 */
public class ControllCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike CollectedActivity, the layout's empty-text view is left with whatever text the
        // layout gives it.
        setContentView(R.layout.activity_plain);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color), 0);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setBackgroundResource(R.color.app_color);
        // The single click listener given here finishes the activity; the last listener argument
        // is null.
        titleBar.setTitle(R.drawable.back_selector, "", "控制中心", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
    }
}
