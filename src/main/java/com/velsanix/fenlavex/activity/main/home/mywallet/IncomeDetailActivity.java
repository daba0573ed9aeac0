/*
 * Shows earnings for one of three periods: a summary request through loadEarningsDetail and a
 * paged record list through loadEarningsRecords, both keyed by type "1", "2" or "3" and chosen
 * with three tab views. onCreate creates the presenter, then initDefaults sets type "1" and builds
 * the list, which requests the first record page, and loadDetail requests the summary. A tab click
 * empties the list, resets pageNo, sets type and sends both requests again. onLoaded appends rows
 * only when their type matches the current one, and onWarning steps pageNo back, so type and
 * pageNo are state shared by clicks, listeners and callbacks.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.IncomeDetailListAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.fenlavex.network.entity.model.IncomeDetailModel;
import com.fenlavex.network.entity.request.EarningsDetailRequest;
import com.fenlavex.network.entity.request.EarningsRecordRequest;

import java.util.List;

import unnamed.CommonUtils;
import unnamed.EarningsPresenter;
import unnamed.IncomeDetailCallback;
import unnamed.PreferenceStore;

/**
 * 收益详情页面界面
 */
 public class IncomeDetailActivity extends BaseActivity
        implements View.OnClickListener, AppBarFragment.AppBarCallback,
        IncomeDetailCallback {
    @BindView(R.id.yesterday_profit_total_btn) Button yesterday_profit_total_btn;
    @BindView(R.id.month_profit_total_btn) TextView month_profit_total_btn;
    @BindView(R.id.cumulative_profit_total_btn) TextView cumulative_profit_total_btn;
    @BindView(R.id.total_money) TextView total_money;
    @BindView(R.id.income_tv) TextView income_tv;
    @BindView(R.id.title) TextView titleTv;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view) PullToRefreshLayout pullList;
    private IncomeDetailListAdapter adapter;

    /**
     * 1-based page, advanced by load-more, reset to 1 by refresh and tab clicks, and stepped back
     * by onWarning.
     */
    public int pageNo = 1;//页码
    public int pageSize = 10;//当页大小
    private EarningsPresenter presenter;//收益数据提供者
    /**
     * "1", "2" or "3"; "1" goes with the yesterday title text. Set in initDefaults before any
     * request.
     */
    public String type;//默认昨日数据

    private AppBarFragment appBarFragment;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, IncomeDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
        initAppBar();
        // Must come before initDefaults, because initRecyclerView inside it calls loadRecords,
        // which uses the presenter.
        presenter = new EarningsPresenter(this, this);
        initDefaults();
        initTabListeners();
        loadDetail();
    }

    private void loadDetail() {
        EarningsDetailRequest request = new EarningsDetailRequest();
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.type = type;
        presenter.loadEarningsDetail(request);
    }

    private void initDefaults() {
        // Set before initRecyclerView sends the first record request with it, and before onLoaded
        // compares against it.
        type = "1";
        titleTv.setText("昨日总收益（元）");
        // Only the yesterday tab starts selected.
        updateTabs(true, false, false);
        initRecyclerView();
    }

    private void initRecyclerView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        //这里用线性显示 类似于listview
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(
                R.dimen.recyclerView_item_decoration)));

        adapter = new IncomeDetailListAdapter(this);
        mRecyclerView.setAdapter(adapter);

        pullList.setpullViewVisible(true);
        pullList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Cleared first because onLoaded appends, and a refreshed page 1 would otherwise
                // follow the old rows.
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                loadRecords();
            }

            @Override public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Advanced before the request; onWarning undoes it if the load fails, so the same
                // page is asked for again next time.
                pageNo++;
                loadRecords();
            }
        });
        // The first record page is requested here, so loadDetail in onCreate only fetches the
        // summary.
        loadRecords();
    }

    private void initTabListeners() {
        yesterday_profit_total_btn.setOnClickListener(this);
        month_profit_total_btn.setOnClickListener(this);
        cumulative_profit_total_btn.setOnClickListener(this);
    }

    /** 收益详情列表 */
    private void loadRecords() {
        EarningsRecordRequest request = new EarningsRecordRequest();
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.pageNo = "" + pageNo;
        request.pageSize = "" + pageSize;
        request.type = type;
        presenter.loadEarningsRecords(request);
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
        Drawable backIcon = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable backBg = getResources().getDrawable(R.color.app_color);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.white);
        appBarFragment.getBuilder()
                .setTitle(getString(R.string.income_detail)).setTitleColor(colorStateList)
                .setBackVisible(true).setBackImage(backIcon).setBackground(backBg)
                .apply();
        appBarFragment.showMessageFragment(true);
    }

    @Override public void onClick(View v) {
        // Rows of the previous type are removed at once. Results for that type that arrive later
        // are dropped by the type check in onLoaded.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        EarningsDetailRequest request = new EarningsDetailRequest();
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);

        // A fresh request is built here instead of calling loadRecords, and its pageNo is filled
        // after the switch.
        EarningsRecordRequest requestd = new EarningsRecordRequest();
        requestd.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        requestd.pageSize = "" + pageSize;

        // Only these three views have this listener. Each case resets pageNo to 1, sets type and
        // marks only its own tab selected.
        switch (v.getId()) {
            case R.id.yesterday_profit_total_btn:
                pageNo = 1;
                type = "1";
                titleTv.setText("昨日总收益（元）");
                updateTabs(true, false, false);
                break;

            case R.id.month_profit_total_btn:
                pageNo = 1;
                updateTabs(false, true, false);
                titleTv.setText("最近一个月总收益（元）");
                type = "2";
                break;

            case R.id.cumulative_profit_total_btn:
                pageNo = 1;
                titleTv.setText("累计总收益（元）");
                type = "3";
                updateTabs(false, false, true);
                break;
        }
        // 切换后从重置的页码开始加载
        requestd.pageNo = "" + pageNo;
        request.type = type;
        requestd.type = type;
        presenter.loadEarningsDetail(request);
        presenter.loadEarningsRecords(requestd);
    }

    private void updateTabs(boolean selectedYsterday, boolean selectedMonth,
            boolean selectedCumulative) {
        yesterday_profit_total_btn.setSelected(selectedYsterday);
        month_profit_total_btn.setSelected(selectedMonth);
        cumulative_profit_total_btn.setSelected(selectedCumulative);
    }

    /**
     * Puts "+" followed by msg, after CommonUtils.blankToDash, into both amount views.
     */
    @Override public void onError(String msg) {
        income_tv.setText("+" + CommonUtils.blankToDash(msg));
        total_money.setText("+" + CommonUtils.blankToDash(msg));
    }

    @Override public void onMessage(String msg) {
        showMessage(msg);
    }

    @Override public void onLoaded(List<IncomeDetailModel> models, String type) {
        // Stops the pull indicator before the checks, so it stops even on an empty result.
        pullList.finishRefresh(0);
        // A null or empty list returns here, leaving the rows and pageNo unchanged.
        if (models == null || models.size() == 0) {
            return;
        }
        // this.type is set in initDefaults, so it is non-null here. A matching type appends the
        // rows; any other type belongs to a tab no longer shown and is ignored.
        if (this.type.equals(type)) {
            adapter.getItems().addAll(models);
            adapter.notifyDataSetChanged();
        }
    }

    @Override public void onWarning(String message) {
        pullList.finishRefresh(0);
        // Never drops below 1, so a failed first page keeps page 1.
        if (pageNo > 1) {
            pageNo--;
        }
        showMessage(message);
    }

}
