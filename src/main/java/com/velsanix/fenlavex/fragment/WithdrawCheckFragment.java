/*
 * Shows one paged list of withdrawal schedule records with pull-to-refresh and pull-to-load-more.
 * onCreateView binds the views, makes a WithdrawSchedulePresenter with this fragment as its
 * callback, wires the list in initView and loads page 0. The public page field is shared by the
 * pull listener, which sets or bumps it before each request, and by onLoaded and onError, which
 * step it back when a later page brings nothing or fails. Tapping a row opens
 * WithdrawScheduleDetailActivity for that record.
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
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.WithdrawScheduleDetailActivity;
import com.velsanix.fenlavex.adapter.WithdrawCheckAdapter;
import com.velsanix.fenlavex.base.BaseFragment;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.velsanix.fenlavex.views.pullableview.PullableRecyclerView;
import com.fenlavex.network.entity.model.WithdrawScheduleModel;

import java.util.List;

import unnamed.WithdrawScheduleCallback;
import unnamed.WithdrawSchedulePresenter;

public class WithdrawCheckFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WithdrawScheduleCallback {

    @BindView(R.id.recycle_view)
    PullableRecyclerView mRecycleView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout mRefreshView;
    private WithdrawSchedulePresenter presenter;
    private WithdrawCheckAdapter adapter;


    /**
     * Zero-based page index. pageSize fixes each request at 10 records.
     */
    public int page = 0;
    public int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View descView = inflater.inflate(R.layout.fragment_withdraw_check, container, false);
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
        adapter = new WithdrawCheckAdapter(getActivity());
        mRecycleView.setAdapter(adapter);
        mRefreshView.setpullViewVisible(true);
        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Rows are cleared up front, so onLoaded only ever appends, and the refreshed page
                // 0 fills an empty list.
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Incremented before the request. onLoaded or onError undo it when that page comes
                // back empty or fails.
                page++;
                loadData();
            }
        });
        adapter.setOnDetailClickListener(new WithdrawCheckAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(int position, WithdrawScheduleModel model) {
                WithdrawScheduleDetailActivity.start(getActivity(), model);
            }
        });

    }

    private void loadData() {
        // The third argument, 1, is the only value that differs from the grant list (2) and the
        // revocation list (3), which otherwise send the same request.
        presenter.loadWithdrawSchedule(pageSize, page, 1);
    }

    public static WithdrawCheckFragment newInstance() {
        return new WithdrawCheckFragment();
    }


    /**
     * Does nothing. Refresh and load-more are handled by the PullToRefreshLayout listener set in
     * initView.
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
        // Example: page 0 showed 10 rows, and a load-more asks for page 1 and gets an empty list.
        // Page returns to 0, so the next pull asks for page 1 again. On page 0 an empty result
        // leaves page as it is.
        if ((list != null && list.size() != 0)) {
            adapter.getItems().addAll(list);
            adapter.notifyDataSetChanged();
        } else if (page > 0) {
            page--;
        }
    }

    @Override
    public void onError(String message) {
        mRefreshView.finishRefresh(0);
        // Rolls back any page above 0, so a failed load-more is retried on the same page. After a
        // refresh, page is already 0 and stays there. When the message equals the fixed string
        // checked here, LoginActivity opens and the host activity finishes.
        if (page > 0) {
            page--;
        }
        showMessage(message);
        if ("用户未登录".equals(message)) {
            LoginActivity.start(getActivity());
            getActivity().finish();
        }
    }
}
