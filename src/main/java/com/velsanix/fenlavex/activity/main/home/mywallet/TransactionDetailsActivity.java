/*
 * Shows one month's transaction records as a paged, pull-to-refresh list, together with that
 * month's expense and income totals. onCreate binds the views, attaches the app bar, creates the
 * presenter with this activity as its callback, sets the month to the current one and calls
 * loadData. Each loadData sends two requests for the month in yearMonth: one page of records
 * chosen by pageNo and pageSize, and a monthly summary. Results come back through onLoaded,
 * onSummaryLoaded and onError. Refreshing or picking a month clears the adapter list and resets
 * pageNo to 1 before loading, while load-more only increments pageNo so that onLoaded appends.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsabex.pickerview.TimePickerView;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.TransactionDetailsAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.ListDividerDecoration;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.fenlavex.network.entity.model.DealsumModel;
import com.fenlavex.network.entity.model.TransactionModel;
import com.fenlavex.network.entity.request.DealRecordRequest;
import com.fenlavex.network.entity.request.DealsumRequest;

import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateUtils;
import unnamed.DealPresenter;
import unnamed.PickerDialogs;
import unnamed.PreferenceStore;
import unnamed.TransactionCallback;

/**
 * @description: 交易明细
 */

public class TransactionDetailsActivity extends BaseActivity implements AppBarFragment
        .AppBarCallback, TransactionCallback {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout pullList;

    @BindView(R.id.data_tv)
    TextView data_tv;

    @BindView(R.id.expenditure_tv)
    TextView expenditure_tv;

    @BindView(R.id.income_tv)
    TextView income_tv;

    /**
     * Month sent with both requests, in the yyyy-MM form the picker uses; it starts as
     * DateUtils.getYearMonth() and is replaced when a month is picked.
     */
    private String yearMonth;

    private DealPresenter presenter;

    private AppBarFragment appBarFragment;


    private TransactionDetailsAdapter adapter;

    //  日历按钮
    @OnClick(R.id.rili)
    void onClick() {
        // Picking a month drops the rows already shown and restarts at page 1, so records from
        // different months never mix in the adapter.
        PickerDialogs.showTimePicker(this, TimePickerView.Type.YEAR_MONTH, "yyyy-MM", new
                PickerDialogs.OnTextSelectListener() {
                    @Override
                    public void onTextSelect(String date) {
                        adapter.getTransactions().clear();
                        adapter.notifyDataSetChanged();
                        yearMonth = date;
                        pageNo = 1;
                        loadData();
                        // The label is updated only for a non-empty selection, while the reload
                        // above runs in every case.
                        if (!TextUtils.isEmpty(date)) {
                            data_tv.setText(CommonUtils.emptyToDash(DateUtils
                                    .formatYearMonthChinese(yearMonth)));
                        }
                    }
                });
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, TransactionDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Page number for the record request, starting at 1 and sent as a string (page 3 is sent as
     * "3"); load-more raises it, and onError lowers it again when it is above 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_details);
        ButterKnife.bind(this);
        initAppBar();
        // Must exist before loadData runs; this activity serves as both the context and the result
        // callback.
        presenter = new DealPresenter(this, this);
        initView();
        // Runs after initView so that yearMonth and the adapter are set before the first responses
        // arrive.
        loadData();
    }

    private void initView() {

        yearMonth = DateUtils.getYearMonth();
        data_tv.setText(CommonUtils.emptyToDash(DateUtils.getYearMonthChinese()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this));
        adapter = new TransactionDetailsAdapter(this);
        mRecyclerView.setAdapter(adapter);

        pullList.setpullViewVisible(true);
        pullList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                adapter.getTransactions().clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pageNo += 1;
                loadData();
            }
        });
    }

    private void loadData() {
        DealRecordRequest request = new DealRecordRequest();
        // Reads userId from preferences with null as the default, so the request carries null if
        // no id was stored.
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.pageNo = "" + pageNo;
        request.pageSize = "" + pageSize;
        request.yearMonth = yearMonth;

        presenter.loadDealRecords(request);

        // The summary depends only on the user and the month, not on the page, and is requested
        // again with every page load.
        DealsumRequest request1 = new DealsumRequest();
        request1.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request1.yearMonth = yearMonth;

        presenter.loadDealSum(request1);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);

        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        appBarFragment.getBuilder()
                .setTitle(getString(R.string.transaction_details))
                .setBackVisible(true)
                .apply();

        appBarFragment.showMessageFragment(true);
    }

    @Override
    public void onLoaded(List<TransactionModel> items) {
        // Ends the pull or load-more animation, then appends the page; only refresh or a month
        // change clears the list, so appending here is what builds up successive pages.
        pullList.refreshFinish(0);
        adapter.getTransactions().addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMessage) {
        pullList.refreshFinish(0);
        // After a failed load-more the counter steps back, so the next load-more asks for the same
        // page again; it never drops below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        showToast(errorMessage);
    }

    @Override
    public void onSummaryLoaded(DealsumModel item) {
        // Expense gets a minus sign and income a plus sign; blank values are shown as a dash by
        // blankToDash.
        expenditure_tv.setText("支出：-" + CommonUtils.blankToDash(item.eachMonthlyExpend));
        income_tv.setText("收入：+" + CommonUtils.blankToDash(item.eachMonthlyMoney));
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }
}
