/*
 * Lists the current user's red-packet records page by page in a pull-to-refresh RecyclerView.
 * onCreate sets up the app bar, then the list, which also creates the presenter, then asks for
 * page 1; requestRecords needs that presenter, so the order matters. Each request carries the
 * stored userId, pageNo and pageSize. Results come back through onLoaded, which appends them, or
 * onError, which steps the page back. Pulling down clears the list and restarts at page 1, and
 * pulling up asks for the next page.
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
import com.velsanix.fenlavex.adapter.RedPacketRecordAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.fenlavex.network.entity.model.RedPacketModel;
import com.fenlavex.network.entity.request.HongBaoRecordRequest;

import java.util.List;

import unnamed.PreferenceStore;
import unnamed.RedPacketListCallback;
import unnamed.RedPacketPresenter;

public class RedPacketRecordActivity extends BaseActivity implements AppBarFragment.AppBarCallback,
        RedPacketListCallback {

    @BindView(R.id.recycle_view)
    RecyclerView      mRecyclerView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout pullList;

    /**
     * Page sent with each request. It is reset to 1 on refresh, raised on load-more and lowered
     * again when that load fails.
     */
    private int pageNo   = 1;
    /**
     * Fixed at 10 records per request.
     */
    private int pageSize = 10;
    private RedPacketRecordAdapter recordAdapter;
    private AppBarFragment          appBarFragment;
    private RedPacketPresenter      presenter;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RedPacketRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_record);
        ButterKnife.bind(this);
        setupAppBar();
        setupList();
        requestRecords();
    }

    private void requestRecords() {
        HongBaoRecordRequest hongBaoRecordRequest = new HongBaoRecordRequest();
        // Null when no userId is stored; the request is still sent.
        hongBaoRecordRequest.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        hongBaoRecordRequest.pageNo = pageNo;
        hongBaoRecordRequest.pageSize = pageSize;
        presenter.loadRedPacketRecords(hongBaoRecordRequest);
    }


    private void setupList() {
        // Created here rather than in onCreate, so setupList has to run before the first
        // requestRecords. This activity is the RedPacketListCallback that receives onLoaded and
        // onError.
        presenter = new RedPacketPresenter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        recordAdapter = new RedPacketRecordAdapter(this);
        mRecyclerView.setAdapter(recordAdapter);
        pullList.setpullViewVisible(true);
        pullList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Clearing first keeps the reloaded page 1 from being appended after the old rows,
                // since onLoaded only appends.
                recordAdapter.getModels().clear();
                recordAdapter.notifyDataSetChanged();
                pageNo = 1;
                requestRecords();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // For example, after page 1 this asks for page 2, and onLoaded adds its rows below
                // the existing ones.
                pageNo++;
                requestRecords();
            }
        });
    }

    private void setupAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable leftDraw = getResources().getDrawable(R.drawable.icon_red_back);
        // A color resource loaded as a drawable gives a plain colored background for the bar.
        Drawable background = getResources().getDrawable(R.color.bg_844);
        ColorStateList csl = this.getResources().getColorStateList(R.color.text_color_d363);
        fragment.getBuilder().setTitle(getString(R.string.receive_record)).setTitleColor(csl).setBackVisible(true)
                .setBackImage(leftDraw).setBackground(background).apply();
        fragment.showMessageFragment(true);
    }

    @Override
    public void onLoaded(List<RedPacketModel> redPacketModelList) {
        // Stops the pull state for both refresh and load-more before the rows are added.
        pullList.refreshFinish(0);
        recordAdapter.getModels().addAll(redPacketModelList);
        recordAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String message) {
        pullList.refreshFinish(0);
        // Undoes the load-more increment so the next pull up retries the same page; for example, a
        // failed page 3 sets pageNo back to 2. Page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        showToast(message);
    }
}
