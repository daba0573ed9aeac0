/*
 * Shows the user's posted needs in a swipe-refresh layout backed by NeedFragmentAdapter.
 * onCreateView wires the refresh, load and item-click listeners, and initData requests page 1
 * straight away. Refresh resets mPage to 1 and load raises it. onRecvData then rebuilds the
 * adapter for a normal reply, or appends to it for any other type. Every request reads mPage, so
 * it must be set before sendDataRequest runs.
 */
package com.velsanix.fenlavex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.NeedDetailActivity;
import com.velsanix.fenlavex.adapter.NeedFragmentAdapter;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.base.BaseFragment1;
import com.velsanix.fenlavex.model.NeedBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.MyRefreshLayout;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NeedFragment_ extends BaseFragment1 implements SwipeRefreshLayout.OnRefreshListener,
        MyRefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {
    private View mRootView;
    private static final String TYPE_LOAD_NORMAL = "normal";
    private static final String TYPE_LOAD_MORE = "load_more";
    private MyRefreshLayout mRefreshLayout;
    private static final String QUERYPUBLISHRECEVIVEMSG = "query_publish_recevive_msg";
    private NeedBean mNeedBean;
    private List<NeedBean> mDatasList;
    private ListView mListView;
    private NeedFragmentAdapter mAdapter;
    private TitleBar mTitleBar;
    private int mPage = 1;
    private boolean hasMore = false;
    private int i = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = View.inflate(UIUtils.getContext(), R.layout.fragment_need, null);
        initView();
        initData();
        initListener();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.s("点击了...+" + position);
                // Logs the position, then passes the click to this class's own onItemClick.
                NeedFragment_.this.onItemClick(parent, view, position, id);
            }
        });
        return mRootView;
    }

    private void initView() {
        mListView = (ListView) mRootView.findViewById(R.id.fragment_need_listview);
        mTitleBar = (TitleBar) mRootView.findViewById(R.id.title_bar);
    }


    private void initData() {
        mTitleBar.setTitle(0, null, "有求", 0, null, null, null);
        final ArrayList<String> datas = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            datas.add("要求服务" + i);
        }
        // Requests page 1 as a normal load while the view is still being created.
        sendDataRequest(TYPE_LOAD_NORMAL);
    }

    private void initListener() {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        sendDataRequest(TYPE_LOAD_NORMAL);
        // The refreshing and loading flags are cleared right after sending, not when the reply
        // arrives, and the success toast shows at the same time.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
        ToastUtil.show(getActivity().getString(R.string.refresh_success));
    }

    @Override
    public void onLoad() {
        hasMore = true;
        // Moves to the next page before sending, since sendDataRequest reads mPage.
        mPage++;
        sendDataRequest(TYPE_LOAD_MORE);
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.s("点击了item: " + position);
        // Opens the detail screen with no extras.
        startActivity(new Intent(getActivity(), NeedDetailActivity.class));
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s("info" + response.toString());
        if (response.optBoolean("status")) {
            if (type.equals(TYPE_LOAD_NORMAL)) {

                LogUtils.i("twy normal==========", response.toString());
                mDatasList = new Gson().fromJson(response.optString("data"), new TypeToken<List<NeedBean>>() {
                }.getType());
                setAdapter(mDatasList);
            } else {
                LogUtils.i("twy loadmore======", response.toString());
                List<NeedBean> datasList = new Gson().fromJson(response.optString("data"), new TypeToken<List<NeedBean>>() {
                }.getType());
                // An empty or missing page stops loading and shows a no-more-data toast. The reply
                // still goes to addItems below.
                if (datasList == null || datasList.size() == 0) {
                    hasMore = false;
                    mRefreshLayout.setLoading(false);
                    ToastUtil.show(getActivity().getString(R.string.no_more_data));
                }
                mAdapter.addItems(datasList);
                mAdapter.notifyDataSetChanged();
                // Example: 20 rows with last visible position 9 gives 9 <= 21, so loading and
                // refreshing are switched off.
                if (mListView.getLastVisiblePosition() <= mAdapter.getCount() + 1) {
                    hasMore = false;
                    mRefreshLayout.setLoading(false);
                    mRefreshLayout.setRefreshing(false);
                }
            }
        } else {
            ToastUtil.show(getContext(), response.optString("message"));
        }

    }

    private void setAdapter(List<NeedBean> datasList) {
        // Builds the adapter from the mDatasList field, which onRecvData has just set.
        mAdapter = new NeedFragmentAdapter(mListView, mDatasList);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Sends page mPage with ten rows for the current user. type comes back to onRecvData to choose
     * the branch.
     */
    private void sendDataRequest(String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", 10);
        params.put("userId", BaseApplication.getInstance().getUserinfo().getUserId() + "");
        post("http://203.0.113.10:8080/ssb-app/message/queryUserPublishReceviveMsg.do", params, 0, type, true);
    }
}
