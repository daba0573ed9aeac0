/*
 * Lists push messages that PushMsgPresenter loads ten at a time. Pulling down reloads from page 0
 * and pulling up appends the next page. loadMessages passes the public page and pageSize fields to
 * the presenter, and results return through onLoaded and onError. Because onLoaded only appends,
 * the refresh handler is the only code that empties the list, which it does before requesting page
 * 0.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.adapter.PushMsgAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.velsanix.fenlavex.views.pullableview.PullableRecyclerView;
import com.fenlavex.network.entity.model.PushMsgModel;

import java.util.List;

import unnamed.PushMsgListCallback;
import unnamed.PushMsgPresenter;

public class PushMsgActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        AppBarFragment.AppBarCallback, PushMsgListCallback {


    private AppBarFragment appBarFragment;
    private PushMsgPresenter presenter;
    private PushMsgAdapter adapter;

    @BindView(R.id.recycle_view) PullableRecyclerView mRecycleView;
    @BindView(R.id.refresh_view) PullToRefreshLayout mRefreshView;

    /**
     * Zero-based page index: pull-down resets it, load-more raises it, and onError rolls it back.
     */
    public int page = 0;
    public int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_msg);
        ButterKnife.bind(this);

        initAppBar();
        presenter = new PushMsgPresenter(this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration15dp)));
        adapter = new PushMsgAdapter(this);
        mRecycleView.setAdapter(adapter);

        mRefreshView.setpullViewVisible(true);
        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // onLoaded never clears, so without this the reloaded first page would appear
                // below the old items.
                adapter.getModels().clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadMessages();

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // For example, page 1 becomes 2 here; a failed request makes onError put it back
                // to 1.
                page++;
                loadMessages();
            }
        });


        // The first request runs only after the adapter and pull listener are in place, with page
        // still 0.
        loadMessages();
    }

    private void loadMessages() {
        presenter.loadPushMessages(page, pageSize);
    }

    @Override
    public void onRefresh() {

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
                .setTitle(getString(R.string.push_message_list))
                .setTitleColor(textColor)
                .setBackVisible(true)
                .setBackImage(lb)
                .setBackground(bg)
                .apply();
    }

    @Override
    public void onLoaded(List<PushMsgModel> models) {
        mRefreshView.refreshFinish(0);
        // A null or empty reply leaves the list as it is; otherwise the items are added after the
        // ones already shown.
        if (models != null && models.size() != 0){

            adapter.getModels().addAll(models);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String error) {
        mRefreshView.refreshFinish(0);
        // Rolls back the load-more increment so the next pull retries the same page; page 0 is
        // never made negative.
        if (page > 0) {
            page--;
        }
        showToast(error);
        // The not-logged-in text opens LoginActivity and finishes this screen.
        if ("用户未登录".equals(error)) {
            LoginActivity.start(this);
            finish();
        }
    }
}
