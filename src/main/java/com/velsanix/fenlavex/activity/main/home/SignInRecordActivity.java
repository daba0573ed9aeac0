/*
 * Shows a paged list of sign-in records, with pull-to-refresh and load-more. initList creates the
 * presenter with this activity as its callback, wires the list and the refresh listener, and loads
 * page 0. Every request goes through loadPage, which uses the shared pageIndex and a fixed
 * pageSize of 10. The presenter answers through onLoaded, which appends records, or onError, which
 * steps pageIndex back. Refresh clears the list and resets pageIndex to 0, while load-more
 * advances it by one.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.SignInRecordAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.velsanix.fenlavex.views.pullableview.PullableRecyclerView;
import com.fenlavex.network.entity.model.SignInRespModel;

import java.util.List;

import unnamed.SignInListCallback;
import unnamed.SignInPresenter;

/**
 * Description:签到记录
 */

public class SignInRecordActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback, SignInListCallback {

    @BindView(R.id.recycle_view)
    PullableRecyclerView mRecycleView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout mRefreshView;

    private SignInPresenter presenter;
    private AppBarFragment appBarFragment;
    private SignInRecordAdapter adapter;

    /**
     * pageIndex is the page most recently requested and starts at 0; pageSize goes unchanged with
     * every request.
     */
    private int pageIndex = 0, pageSize = 10;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SignInRecordActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_record);
        ButterKnife.bind(this);
        initAppBar();
        initList();
        initData();


    }


    private void initData() {

    }

    private void initList() {
        // The second argument is the SignInListCallback, so results come back in onLoaded or
        // onError below.
        presenter = new SignInPresenter(this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        adapter = new SignInRecordAdapter(this);
        mRecycleView.setAdapter(adapter);
        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Clearing before the reload stops onLoaded's append from duplicating rows that
                // the refreshed first page returns again.
                adapter.getRecords().clear();
                adapter.notifyDataSetChanged();
                pageIndex = 0;
                loadPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Incremented before the request; a failure undoes it in onError, so a retry asks
                // for the same page. For example, pageIndex 2 becomes 3 on load-more, and an error
                // brings it back to 2.
                pageIndex++;
                loadPage();
            }
        });
        loadPage();
    }

    private void loadPage() {
        presenter.loadSignInRecords(pageIndex, pageSize);
    }


    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        fragment.getBuilder().setTitle(getString(R.string.signin_record)).setBackVisible(true).apply();
        fragment.showMessageFragment(true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoaded(List<SignInRespModel> list) {
        // Ends the pull indicator in every case, whether the page is empty or not.
        mRefreshView.refreshFinish(0);
        // A null or empty page only shows a toast; the rows already shown stay, and pageIndex
        // keeps its advanced value.
        if (list == null || list.size() == 0) {
            showToast("暂无签到记录");
        } else {
            adapter.getRecords().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String msg) {
        mRefreshView.refreshFinish(0);
        // The guard keeps pageIndex from dropping below 0 when the first page fails.
        if (pageIndex > 0) {
            pageIndex--;
        }
        showToast(msg);
    }
}
