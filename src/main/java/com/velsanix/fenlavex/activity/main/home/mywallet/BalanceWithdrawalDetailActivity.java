/*
 * Shows a paged, pull-to-refresh list of withdrawal records for the stored user id. onCreate binds
 * the views, sets up the app bar, creates the presenter, configures the list and its pull
 * listener, and then requests page 1. Refresh empties the adapter and resets pageNo to 1;
 * load-more advances pageNo before requesting. The presenter calls back onRecordsLoaded, which
 * appends rows, or onFailure, which steps pageNo back, so pageNo is state shared by the listener
 * and both callbacks.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.BalanceWithdrawalAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.ListDividerDecoration;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.fenlavex.network.entity.model.WithdrawalsRecordModel;
import com.fenlavex.network.entity.request.QueryDealLogMessageRequest;

import java.util.List;

import unnamed.PreferenceStore;
import unnamed.WithdrawalRecordCallback;
import unnamed.WithdrawalsRecordPresenter;

/**
 * 余额详情界面
 */
 public class BalanceWithdrawalDetailActivity extends BaseActivity implements
        AppBarFragment.AppBarCallback, WithdrawalRecordCallback {

    private AppBarFragment appBarFragment;
    private WithdrawalsRecordPresenter presenter;//提现记录的数据提供者
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view) PullToRefreshLayout pullList;
    private BalanceWithdrawalAdapter adapter;
    /**
     * Current 1-based page. After two load-mores it is 3, and a failed load steps it back one.
     */
    private int pageNo = 1;
    /**
     * Fixed page size, sent as a string with every request.
     */
    private int pageSize = 10;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_withdrawal_detail);
        ButterKnife.bind(this);
        initAppBar();
        // Created before loadRecords runs at the end of onCreate, which calls the presenter.
        presenter = new WithdrawalsRecordPresenter(this, this);
        initRecyclerView();
        loadRecords();
    }

    private void loadRecords(){
        QueryDealLogMessageRequest request = new QueryDealLogMessageRequest();
        // Null if no "userId" is stored.
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        // String concatenation turns the int page into the request's text field.
        request.pageNo = "" + pageNo;
        request.pageSize = "" + pageSize;
        presenter.queryWithdrawalsRecords(request);
    }

    private void initRecyclerView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        //这里用线性显示 类似于listview
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this));

        adapter = new BalanceWithdrawalAdapter(this);
        mRecyclerView.setAdapter(adapter);

        pullList.setpullViewVisible(true);
        pullList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Rows are cleared before page 1 is requested, because onRecordsLoaded appends and
                // would otherwise keep the old rows.
                adapter.getModels().clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                loadRecords();
            }

            @Override public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Advanced before the request. If it fails, onFailure steps back: pageNo 2 becomes
                // 3, the load fails, it returns to 2, and the next load-more asks for 3 again.
                pageNo++;
                loadRecords();
            }
        });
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
                .setTitle(getString(R.string.detail)).setTitleColor(colorStateList)
                .setBackVisible(true).setBackImage(backIcon).setBackground(backBg)
                .apply();
        appBarFragment.showMessageFragment(true);
    }

    @Override public void onRecordsLoaded(List<WithdrawalsRecordModel> models) {
        // Called on every result, so the pull indicator stops whether or not rows arrived.
        pullList.finishRefresh(0);
        // Null leaves the list as is; otherwise rows are appended to what is already shown.
        if (models != null) {
            adapter.getModels().addAll(models);
            adapter.notifyDataSetChanged();
        }
    }

    @Override public void onFailure(String msg) {
        pullList.finishRefresh(0);
        // Never drops below 1, so a failed refresh keeps page 1.
        if (pageNo > 1) {
            pageNo--;
        }

        showMessage(msg);
    }

}
