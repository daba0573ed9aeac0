/*
 * Shows the about screen: the app version, a feedback entry and three rows that each open a fixed
 * web address through an ACTION_VIEW intent. onCreate sets the layout, colors the status bar,
 * binds the views and then wires the title bar and click listeners, so binding must come before
 * any field is used.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.utils.ApkUtils;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.views.TitleBar;
import com.zhy.android.percent.support.PercentLinearLayout;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.logo)
    ImageView mLogo;
    @Bind(R.id.like_us)
    PercentLinearLayout mLikeUs;
    @Bind(R.id.download)
    PercentLinearLayout mDownload;
    @Bind(R.id.versionName)
    TextView mVersionName;
    @Bind(R.id.imgl)
    PercentLinearLayout mImgl;
    @Bind(R.id.feedback)
    PercentLinearLayout mFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color), 0);
        // Binding must follow setContentView, since the views are found in the layout it inflates.
        // It must also precede initTitleBar and the listeners, which would otherwise act on null
        // fields.
        ButterKnife.bind(this);
        initTitleBar();
        mLikeUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "http://www.company.example";
                // The handler builds a view intent from the parsed address and lets the system
                // choose the app that shows it; the two rows below repeat this pattern with other
                // addresses.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "http://sj.qq.com/myapp/detail.htm?apkName=com.velsanix.fenlavex";
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        mImgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "http://www.otcmarkets.com/stock/IMGL/quote";
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        String versionName = ApkUtils.getVersionName(this);
        // The label joins a fixed app name, a V and the version from ApkUtils, so version 2.1
        // shows as the name followed by V2.1.
        mVersionName.setText("实事帮 V" + versionName);
        mFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, FeedBackActivity.class));
            }
        });
    }

    private void initTitleBar() {
        // Shows the back icon and the about_us title; its click handler finishes the activity,
        // returning to the screen that opened it.
        mTitleBar.setTitle(R.drawable.back_selector, "", getString(R.string.about_us), 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
    }
}
