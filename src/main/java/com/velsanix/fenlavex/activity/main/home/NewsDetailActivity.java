/*
 * Shows one news item passed in by the caller. start puts a serializable NewsListModel under
 * "NEWSDETAIL_DATA". onCreate binds views, attaches the app bar and then reads that extra back to
 * fill the title, the content and a relative creation time. The app bar is styled in the
 * onAppBarCreated callback, with a divider and the message fragment.
 */
package com.velsanix.fenlavex.activity.main.home;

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
import com.fenlavex.network.entity.model.NewsListModel;

import java.text.ParseException;

import unnamed.CommonUtils;
import unnamed.DateUtils;

/**
 * 新闻动态详情
 */
public class NewsDetailActivity extends BaseActivity implements AppBarFragment.AppBarCallback {
    @BindView(R.id.date_name)
    TextView date_name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    private AppBarFragment appBarFragment;
    private NewsListModel news;


    public static void start(Activity context,NewsListModel news) {
        Intent starter = new Intent(context, NewsDetailActivity.class);
        // The model travels as a Serializable extra, so this key must match the one read in
        // showNewsDetail.
        starter.putExtra("NEWSDETAIL_DATA",news);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        initAppBar();
        showNewsDetail();
    }

    private void showNewsDetail() {
        // Assumes the activity was opened through start. Without the extra, news would be null and
        // the field reads below would fail.
        news= (NewsListModel) getIntent().getSerializableExtra("NEWSDETAIL_DATA");

        // Title and content both pass through CommonUtils.emptyToDash before display.
        title.setText(CommonUtils.emptyToDash(news.newsTitle));
        content.setText(CommonUtils.emptyToDash(news.newsContent));
        try {
            // The createTime text is parsed to a long and then formatted by
            // DateUtils.formatRelative. If parsing fails, the stack trace is printed and date_name
            // keeps its layout text, while title and content are already set.
            long time= DateUtils.parseDateTime(news.createTime);
            String time_name=DateUtils.formatRelative(Long.valueOf(time));
            date_name.setText(time_name);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBar) {
        Drawable back_drawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable bottom_drawable = getResources().getDrawable(R.color.app_color);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.white);
        appBar.getBuilder()
                .setTitle(getString(R.string.news))
                .setTitleColor(colorStateList)
                .setBackVisible(true)
                .setBackImage(back_drawable)
                .setBackground(bottom_drawable)
                .setDividerVisible(true)
                .apply();
        appBar.showMessageFragment(true);
    }
}
