/*
 * Lists the demands fetched for the logged-in user page by page, with pull-to-refresh and
 * load-more. onCreate binds the views, sets up the app bar and the list, then requests page 1.
 * loadDemands builds a request from the saved userId and the current pageNo and pageSize and hands
 * it to DemandPresenter. Results come back through onLoaded, which appends them, or through
 * onError, which shows a toast. pageNo is the state shared by the refresh listener, loadDemands
 * and onError.
 */
package com.velsanix.fenlavex.activity.main.find;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.DemandMessageDetailActivity;
import com.velsanix.fenlavex.adapter.MyDemandAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.fenlavex.network.entity.model.MyDemandModel;
import com.fenlavex.network.entity.request.QueryUserPublishReceviveMsgRequest;

import java.util.List;

import unnamed.DemandPresenter;
import unnamed.MyDemandListCallback;
import unnamed.PreferenceStore;

public class MyDemandActivity extends BaseActivity implements AppBarFragment.AppBarCallback,
        MyDemandListCallback {

    @BindView(R.id.refresh_view)
    PullToRefreshLayout pullList;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    private AppBarFragment appBarFragment;
    private DemandPresenter requestSender;
    private MyDemandAdapter adapter;

    /**
     * Current page, counted from 1; refresh resets it to 1 and load-more advances it.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyDemandActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_demand);
        ButterKnife.bind(this);
        initActionBar();
        initRecyclerView();
        loadDemands();
    }

    private void initRecyclerView() {
        // The presenter is created here, so initRecyclerView must run before the first loadDemands
        // call.
        requestSender = new DemandPresenter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        adapter = new MyDemandAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyDemandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, MyDemandModel item) {
                DemandMessageDetailActivity.start(MyDemandActivity.this, item);
            }
        });
        pullList.setpullViewVisible(true);
        pullList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh empties the list first because onLoaded only appends; without the clear,
                // page 1 would be added after the old rows.
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                loadDemands();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page number advances before sending, so the request carries the next page.
                // onError moves it back.
                pageNo++;
                loadDemands();
            }
        });
    }

    private void loadDemands() {
        QueryUserPublishReceviveMsgRequest request = new QueryUserPublishReceviveMsgRequest();
        // userId is null when nothing is saved under that key; the request is sent anyway.
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.pageNo = pageNo;
        request.pageSize = pageSize;
        requestSender.queryReceivedDemands(request);
    }

    private void initActionBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        // The right image is built from a colour resource rather than an icon.
        Drawable leftDrawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable rightDrawable = getResources().getDrawable(R.color.app_color);
        ColorStateList colors = getResources().getColorStateList(R.color.white);
        fragment.getBuilder()
                .setTitle(getString(R.string.my_demand))
                .setTitleColor(colors)
                .setTitleBold(true)
                .setBackImage(leftDrawable)
                .setRightImage(rightDrawable)
                .apply();
        fragment.showMessageFragment(true);
    }

    /**
     * Appends each page to the end, so after pages 1 and 2 of 10 items each the adapter holds 20
     * rows. The refresh indicator is stopped here and in onError alike.
     */
    @Override
    public void onLoaded(List<MyDemandModel> demands) {
        pullList.finishRefresh(0);
        adapter.getItems().addAll(demands);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String t) {
        pullList.finishRefresh(0);
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // a failed request for page 3, for example, leaves pageNo at 2. Page 1 is never
        // decremented below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        showToast(t);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
        requestSender = null;
    }
}
