/*
 * Shows the third withdrawal schedule list with the same paging scheme as the check and grant
 * lists: 10 records per page, a zero-based page counter, refresh that clears and restarts at 0,
 * and load-more that bumps the counter. The counter is undone when a later page is empty or the
 * request fails. Results arrive through onLoaded and onError from the WithdrawSchedulePresenter
 * created in onCreateView. Tapping a row opens WithdrawScheduleDetailActivity.
 */
package com.velsanix.fenlavex.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.mywallet.WithdrawScheduleDetailActivity;
import com.velsanix.fenlavex.adapter.WithdrawRevocationAdapter;
import com.velsanix.fenlavex.base.BaseFragment;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.velsanix.fenlavex.views.pullableview.PullableRecyclerView;
import com.fenlavex.network.entity.model.WithdrawScheduleModel;

import java.util.List;

import unnamed.Logger;
import unnamed.WithdrawScheduleCallback;
import unnamed.WithdrawSchedulePresenter;

public class WithdrawRevocationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WithdrawScheduleCallback {

    @BindView(R.id.recycle_view)
    PullableRecyclerView mRecycleView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout mRefreshView;

    private WithdrawSchedulePresenter presenter;
    private WithdrawRevocationAdapter adapter;


    /**
     * Current zero-based page. It changes only in the pull listener, onLoaded and onError.
     */
    public int page = 0;
    public int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View descView = inflater.inflate(R.layout.fragment_withdraw_revocation, container, false);
        ButterKnife.bind(this, descView);

        presenter = new WithdrawSchedulePresenter(this, getActivity());
        initView();
        loadData();
        return descView;
    }


    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration5dp)));
        adapter = new WithdrawRevocationAdapter(getActivity());
        mRecycleView.setAdapter(adapter);
        mRefreshView.setpullViewVisible(true);
        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Clears the shown rows and restarts at page 0 before requesting.
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Advances the counter first. A failed or empty response brings it back down.
                page++;
                loadData();
            }
        });
        adapter.setOnDetailClickListener(new WithdrawRevocationAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(int position, WithdrawScheduleModel model) {
                WithdrawScheduleDetailActivity.start(getActivity(), model);
            }
        });

    }

    private void loadData() {
        // Writes a fixed marker through Logger.logError before every request, then asks for the
        // current page with 3 as the third argument.
        Logger.logError("3333333333333");
        presenter.loadWithdrawSchedule(pageSize, page, 3);
    }

    public static WithdrawRevocationFragment newInstance() {
        return new WithdrawRevocationFragment();
    }


    /**
     * Empty. Reloading goes through the PullToRefreshLayout listener instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoaded(List<WithdrawScheduleModel> list) {
        mRefreshView.finishRefresh(0);
        // Non-empty results are appended after earlier pages. An empty later page rolls page back,
        // for example from 3 to 2, so the next pull asks for 3 again.
        if ((list != null && list.size() != 0)) {
            adapter.getItems().addAll(list);
            adapter.notifyDataSetChanged();
        } else if (page > 0) {
            page--;
        }
    }

    @Override
    public void onError(String message) {
        // Ends the refresh view, undoes a load-more bump if page is above 0, and shows the message
        // without redirecting to login.
        mRefreshView.finishRefresh(0);
        if (page > 0) {
            page--;
        }
        showMessage(message);
    }
}
