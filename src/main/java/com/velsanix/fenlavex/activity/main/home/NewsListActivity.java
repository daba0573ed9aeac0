/*
 * Shows a paged news list that a NewsPresenter fills ten items at a time. Pulling down restarts
 * from the first page and pulling up fetches the next one. The activity holds the current page
 * number and passes it to the presenter through loadNews. Results come back through the
 * NewsListCallback methods: onLoaded fills the adapter, while onError and onMessage roll the page
 * back or send the user to login. ButterKnife must bind the views before initViews runs, because
 * initViews uses both bound views, and tapping an item requests its detail and opens
 * NewsDetailActivity with the tapped model.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.adapter.NewsListAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.fenlavex.network.entity.model.NewsListModel;

import java.util.List;

import unnamed.NewsListCallback;
import unnamed.NewsPresenter;

public class NewsListActivity extends BaseActivity implements AppBarFragment.AppBarCallback, NewsListCallback {

    private AppBarFragment appBarFragment;
    private NewsListAdapter adapter;

    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view) PullToRefreshLayout mRefreshView;

    /**
     * Zero-based page index sent with every request. Load-more raises it and onError lowers it
     * again, so a failed page is requested again on the next pull.
     */
    private int page = 0;
    private int pageSize = 10;
    private NewsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        ButterKnife.bind(this);
        initAppBar();
        initViews();
    }

    private void initViews() {
        presenter = new NewsPresenter(this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL, so items stack top to bottom.
        linearLayoutManager.setOrientation(1);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration5dp)));
        adapter = new NewsListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // The first request goes out with page still 0, before the pull listener is registered.
        loadNews();

        mRefreshView.setpullViewVisible(true);
        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Emptying the adapter first clears the screen at once. onLoaded also clears on
                // page 0, so the reply cannot duplicate items.
                adapter.getNewsList().clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadNews();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // For example, page 2 becomes 3 here; if that request fails, onError sets it back
                // to 2.
                page ++;
                loadNews();
            }
        });

        adapter.setOnNewsClickListener(new NewsListAdapter.OnNewsClickListener() {
            @Override
            public void onNewsClick(int adapterPosition, NewsListModel model) {
                // The detail request goes to the presenter and the detail screen opens with the
                // list model straight away, without waiting for a reply.
                presenter.loadNewsDetail(model.newsId);
                NewsDetailActivity.start(NewsListActivity.this, model);
            }
        });
    }

    private void loadNews() {
        presenter.loadNewsList(page, pageSize);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);

        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable lb = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable bg = getResources().getDrawable(R.color.app_color);
        ColorStateList textColor = getResources().getColorStateList(R.color.white);

        fragment.getBuilder()
                .setTitle(getString(R.string.news))
                .setTitleColor(textColor)
                .setBackVisible(true)
                .setBackImage(lb)
                .setBackground(bg)
                .apply();

        fragment.showMessageFragment(true);
    }

    @Override
    public void onError(String error) {
        mRefreshView.refreshFinish(0);
        // Undoes the increment from onLoadMore so the next pull asks for the same page again; a
        // failure on page 0 leaves it at 0.
        if (page > 0) {
            page--;
        }
        showMessage(error);
        // On the not-logged-in text this opens LoginActivity and finishes, so going back does not
        // return to this list.
        if ("用户未登录".equals(error)) {
            LoginActivity.start(this);
            finish();
        }
    }


    @Override
    public void onLoaded(List<NewsListModel> models) {
        mRefreshView.refreshFinish(0);
        // A null or empty result leaves the shown list unchanged. A non-empty one replaces its
        // whole contents on the first page and is appended on later pages.
        if (models != null && models.size() != 0) {
            if (page == 0) {
                adapter.getNewsList().clear();
            }
            adapter.getNewsList().addAll(models);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDone() {

    }

    @Override
    public void onMessage(String msg) {
        // Only the not-logged-in text has an effect here; any other message is ignored.
        if ("用户未登录".equals(msg)) {
            LoginActivity.start(this);
            finish();
        }
    }
}
