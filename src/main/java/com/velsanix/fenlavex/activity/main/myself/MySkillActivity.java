/*
 * Shows the signed-in user's published skills as a paged list and lets the user delete entries or
 * add new ones. onCreate binds views, builds the adapter and refresh listeners in initViews,
 * registers a broadcast receiver and asks for page 1 through SkillPresenter. Results come back
 * through the MySkillListCallback methods: onLoaded appends a page, onError rolls back a failed
 * load-more, and onWarning removes the item remembered by the last delete click. Pull-to-refresh
 * and the publish broadcast both clear the list and reload from page 1, and the receiver is
 * unregistered in onDestroy.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.publish.PublishDemandActivity;
import com.velsanix.fenlavex.adapter.MySkillAdapter2;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.fenlavex.network.entity.model.MySkillModel;
import com.fenlavex.network.entity.request.DelUserPushMessageRequest;
import com.fenlavex.network.entity.request.QueryUserPublishPushMsgRequest;

import java.util.List;

import unnamed.MySkillListCallback;
import unnamed.PreferenceStore;
import unnamed.SkillPresenter;

/**
 * @dec 通过我发布的技能
 */
public class MySkillActivity extends BaseActivity implements View.OnClickListener, MySkillListCallback {
    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private MySkillAdapter2 adapter;

    @BindView(R.id.add_skill)
    TextView add_skill;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout pullList;
    private SkillPresenter presenter;

    /**
     * Pages are 1-based; this starts at 0, but initViews sets it to 1 before the first request is
     * sent.
     */
    private int pageIndex = 0;
    /**
     * Number of rows asked for per request.
     */
    private int pageSize = 10;
    /**
     * True only while a load-more request is outstanding, so that onError knows whether to undo
     * the page increment.
     */
    private boolean loadingMore;

    public static void open(Activity from) {
        Intent intent = new Intent(from, MySkillActivity.class);
        from.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_skill);
        // Must run before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.velsanix.mob.PUBLISHSKILL_NOFITY");
        // Registered here and unregistered in onDestroy, so the list can reload whenever the
        // publish action is broadcast while this screen exists.
        registerReceiver(publishReceiver, filter);

        requestMySkills();
        bindClicks();
    }

    /**
     * Remembered on a delete click so onWarning can later remove the same object from the adapter.
     */
    private MySkillModel selectedModel;
    private int selectedPosition;

    private void initViews() {
        presenter = new SkillPresenter(this, this);

        pageIndex = 1;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));

        adapter = new MySkillAdapter2(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnSkillActionListener(new MySkillAdapter2.OnSkillActionListener() {
            @Override
            public void onUpdateClick(MySkillModel model, int position) {

            }

            @Override
            public void onDeleteClick(MySkillModel model, int pos) {
                // The row is not removed here; the list changes only when onWarning runs.
                selectedModel = model;
                selectedPosition = pos;
                // 删除
                DelUserPushMessageRequest req = new DelUserPushMessageRequest();
                req.messageId = model.messageId;
                presenter.deletePushMessage(req);
            }
        });

        pullList.setpullViewVisible(true);
        pullList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Clearing first means the page-1 result replaces the list rather than being
                // appended after the old rows.
                adapter.getSkills().clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                requestMySkills();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // For example, with pages 1 to 2 loaded this asks for page 3; if that request
                // fails, onError puts pageIndex back to 2.
                pageIndex = pageIndex + 1;
                loadingMore = true;
                requestMySkills();
            }
        });
    }

    private void requestMySkills() {
        QueryUserPublishPushMsgRequest req = new QueryUserPublishPushMsgRequest();
        // The user id is read from preferences and is null if no "userId" entry is stored.
        req.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        req.pageNo = pageIndex;
        req.pageSize = pageSize;
        presenter.queryPushMessages(req);
    }

    private BroadcastReceiver publishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only this action is in the filter, so the check always matches here; the reload
            // works the same way as a pull-to-refresh.
            if (action.equals("com.velsanix.mob.PUBLISHSKILL_NOFITY")) {
                // 刷新列表
                adapter.getSkills().clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                requestMySkills();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(publishReceiver);
    }

    private void bindClicks() {
        back.setOnClickListener(this);
        add_skill.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_skill:
                // 添加技能
                PublishDemandActivity.start(this,2);
                break;
        }
    }

    @Override
    public void onLoaded(List<MySkillModel> list) {
        // Ends the pull animation on success, whether or not the page had rows.
        pullList.refreshFinish(0);
        loadingMore = false;
        // On an empty or null page nothing is appended and pageIndex is not rolled back.
        if (list == null || list.size() == 0) return;
        adapter.getSkills().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        pullList.refreshFinish(0);
        // Only a load-more failure undoes the increment; a failed refresh keeps pageIndex at 1.
        if (loadingMore) {
            pageIndex = pageIndex - 1;
            loadingMore = false;
        }
        showToast(error);
    }

    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onWarning(String msg) {
        // 移除该项
        if (selectedModel != null) {
            // Removal is by object (List.remove(Object)), so it only succeeds if the adapter still
            // holds the same model instance.
            adapter.getSkills().remove(selectedModel);
            adapter.notifyDataSetChanged();
        }
    }
}
