/*
 * Shows a paged, pull-to-refresh list of companies fetched through DataCenterPresenter, which
 * reports back through onLoaded or onError. The page field is the shared cursor: a refresh clears
 * the list and resets page to 1, a load-more increments it, and loadData follows each change to
 * send page and pageSize in a request. Results are appended to the adapter, so earlier pages stay
 * on screen. The presenter is created in initRecyclerView, so that method must run before the
 * first loadData in onCreate.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.DataCenterListAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.fenlavex.network.entity.model.CompanyModel;
import com.fenlavex.network.entity.request.QueryDataCenterListRequest;

import java.util.List;

import unnamed.CompanyListCallback;
import unnamed.DataCenterPresenter;

public class DataCenterActivity extends BaseActivity implements AppBarFragment.AppBarCallback, CompanyListCallback {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout pullList;

    private DataCenterListAdapter adapter;
    private DataCenterPresenter presenter;

    private AppBarFragment appBarFragment;
    /**
     * One-based number of the latest requested page; it never drops below 1.
     */
    private int page = 1;
    /**
     * Rows per request, sent with every page.
     */
    private int pageSize = 10;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DataCenterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_center);
        ButterKnife.bind(this);
        initAppBar();
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        // The activity is passed both as context and as the CompanyListCallback that receives the
        // results.
        presenter = new DataCenterPresenter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        adapter = new DataCenterListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        pullList.setpullViewVisible(true);
        pullList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Clearing before the reload keeps page 1 from being appended after stale rows.
                adapter.getCompanies().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Moves to the next page; if that load fails, onError steps it back.
                page = page + 1;
                loadData();
            }
        });
    }

    private void loadData() {
        QueryDataCenterListRequest request = new QueryDataCenterListRequest();
        request.pageNo = page;
        request.pageSize = pageSize;
        presenter.loadDataCenters(request);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        Drawable drawBack = getResources().getDrawable(R.mipmap.icon_back_nor);
        // A colour resource is loaded as a Drawable here and used as the app bar background.
        Drawable drawRight = getResources().getDrawable(R.color.app_color);
        ColorStateList titleColor = getResources().getColorStateList(R.color.white);
        appBarFragment.getBuilder()
                .setTitle(getString(R.string.data_center))
                .setTitleColor(titleColor)
                .setBackVisible(true)
                .setBackImage(drawBack)
                .setBackground(drawRight)
                .apply();
        appBarFragment.showMessageFragment(true);
    }

    @Override
    public void onLoaded(List<CompanyModel> companyModels) {
        // Ends the pull state for both refresh and load-more, then appends the results after the
        // existing rows.
        pullList.finishRefresh(0);
        adapter.getCompanies().addAll(companyModels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        pullList.finishRefresh(0);
        // Undoes the onLoadMore increment so the failed page is requested again. For example, if
        // page 3 fails, page becomes 2 and the next load-more asks for 3. Page 1 is never lowered.
        if (page > 1) {
            page = page - 1;
        }
        showMessage(error);
    }
}
