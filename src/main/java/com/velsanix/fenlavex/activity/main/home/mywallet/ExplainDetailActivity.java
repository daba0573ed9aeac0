/*
 * Shows a title and body text that the caller passes as Intent extras. start stores both under
 * fixed keys; onCreate reads the body into detailTv, and the title is read later in
 * onAppBarCreated, where the bar is configured.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

import unnamed.CommonUtils;

/**
 * 说明详情页面
 */
 public class ExplainDetailActivity extends BaseActivity implements
        AppBarFragment.AppBarCallback {

    @BindView(R.id.detail)TextView detailTv;

    private AppBarFragment appBarFragment;
    private String title;
    private String content;

    /**
     * The two extra keys must match the ones read in onCreate and onAppBarCreated; with any other
     * key the reads return null.
     */
    public static void start(Activity activity, String title,String content) {
        Intent intent = new Intent(activity, ExplainDetailActivity.class);
        intent.putExtra("EXPLAINDETAIL_DATA_TITLE", title);
        intent.putExtra("EXPLAINDETAIL_DATA_CONTENT",content);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_detail);
        ButterKnife.bind(this);
        initAppBar();
        content = getIntent().getStringExtra("EXPLAINDETAIL_DATA_CONTENT");
        // content is null when the extra was absent; it goes through CommonUtils.emptyToDash
        // before being shown.
        detailTv.setText(CommonUtils.emptyToDash(content));
    }

    /**
     * 初始化标题栏
     */
    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        // The title is read here, where the builder needs it, and not in onCreate; it is null if
        // start was not used.
        title = getIntent().getStringExtra("EXPLAINDETAIL_DATA_TITLE");
        Drawable backIcon = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable backBg = getResources().getDrawable(R.color.app_color);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.white);
        appBarFragment.getBuilder()
                .setTitle(title).setTitleColor(colorStateList)
                .setBackVisible(true).setBackImage(backIcon).setBackground(backBg)
                .apply();
        appBarFragment.showMessageFragment(true);
    }

}
