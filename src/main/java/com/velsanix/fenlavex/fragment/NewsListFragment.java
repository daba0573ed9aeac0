/*
 * Shows a paged news list in a RecyclerView with pull-to-refresh and pull-to-load-more.
 * onCreateView binds the views, and initView builds a NewsPresenter with this fragment as its
 * NewsListCallback, so results come back through onLoaded, onError and onMessage. The fields page
 * and loadingMore are shared between the pull listener and those callbacks. A refresh resets page
 * to 0, a load-more bumps it, and a failed load-more rolls it back. Tapping an item asks the
 * presenter for that item's detail and opens NewsDetailActivity with it.
 */
package com.velsanix.fenlavex.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.main.home.NewsDetailActivity;
import com.velsanix.fenlavex.adapter.NewsListAdapter;
import com.velsanix.fenlavex.base.BaseFragment;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.fenlavex.network.entity.model.NewsListModel;

import java.util.List;

import unnamed.NewsListCallback;
import unnamed.NewsPresenter;

public class NewsListFragment extends BaseFragment implements NewsListCallback {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout mRefreshView;

    private NewsPresenter presenter;
    private NewsListAdapter newsAdapter;

    /**
     * Zero-based page index sent with each request. Page 0 is the first page, which onLoaded
     * treats as a replace rather than an append.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * True only while a load-more request is outstanding. onError uses it to tell a failed
     * load-more, whose page bump must be undone, from a failed first or refreshed load.
     */
    private boolean loadingMore = false;

    public static NewsListFragment newInstance() {
        return new NewsListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_news_list, container, false);

        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    /**
     * The presenter and the adapter must exist before loadData runs, because the request goes
     * through the presenter and onLoaded writes into the adapter's list.
     */
    private void initView() {
        presenter = new NewsPresenter(this, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration5dp)));
        newsAdapter = new NewsListAdapter(getActivity());
        mRecyclerView.setAdapter(newsAdapter);

        loadData();

        mRefreshView.setpullViewVisible(true);
        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Clearing and notifying at once removes stale rows while the new first page
                // loads. loadingMore is reset so that an error on this request leaves page at 0
                // instead of rolling it back to -1 from an earlier unanswered load-more.
                newsAdapter.getNewsList().clear();
                newsAdapter.notifyDataSetChanged();
                page = 0;
                loadingMore = false;
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // For example, after page 0 is shown, page becomes 1. If that request fails,
                // onError returns it to 0, so the next pull asks for page 1 again.
                page += 1;
                loadingMore = true;
                loadData();
            }
        });

        newsAdapter.setOnNewsClickListener(new NewsListAdapter.OnNewsClickListener() {
            @Override
            public void onNewsClick(int position, NewsListModel model) {
                // Each tap runs both the presenter's detail request and the activity start, and
                // the tapped model is passed to the activity.
                presenter.loadNewsDetail(model.newsId);
                NewsDetailActivity.start(getActivity(), model);
            }
        });
    }

    private void loadData() {
        presenter.loadNewsList(page, pageSize);
    }

    @Override
    public void onLoaded(List<NewsListModel> list) {
        mRefreshView.finishRefresh(0);
        loadingMore = false;
        // A non-empty result replaces the current items on the first page and is appended on
        // later pages. A null or empty one keeps what is shown.
        if ((list != null && list.size() != 0)) {
            if (page == 0) {
                newsAdapter.getNewsList().clear();
            }
            newsAdapter.getNewsList().addAll(list);
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDone() {

    }

    /**
     * Ends the refresh view and undoes the page bump of a failed load-more. It then shows the
     * message. When the message equals the fixed string checked here, it opens LoginActivity and
     * finishes the host activity.
     */
    @Override
    public void onError(String message) {
        mRefreshView.finishRefresh(0);
        if (loadingMore) {
            page -= 1;
            loadingMore = false;
        }
        showMessage(message);
        if ("用户未登录".equals(message)) {
            LoginActivity.start(getActivity());
            getActivity().finish();
        }
    }

    /**
     * Applies the same fixed-string check as onError, but does not show the message or touch the
     * paging state.
     */
    @Override
    public void onMessage(String message) {
        if ("用户未登录".equals(message)) {
            LoginActivity.start(getActivity());
            getActivity().finish();
        }
    }
}
