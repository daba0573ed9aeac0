/*
 * Home screen fragment that loads the first page of messages inside the LoadingFragment flow, then
 * builds a layout with a title bar, a rotating text switcher and a pull-to-refresh list. initData
 * fetches a page synchronously and stores the response in mHomeBeanData, which initSuccessView
 * later hands to the text switcher, so initData must run first. Refresh and load-more post the
 * same JSON body shape asynchronously. The page counter is shared between initData and onLoadMore.
 * onDestroy pauses the switcher kept in mSwitcher, and onDestroyView releases the bound views.
 */
package com.velsanix.fenlavex.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.MessageActivity;
import com.velsanix.fenlavex.activity.DetailActivity;
import com.velsanix.fenlavex.activity.LocationActvity;
import com.velsanix.fenlavex.adapter.RecycleViewAdapter1;
import com.velsanix.fenlavex.base.LoadingPager;
import com.velsanix.fenlavex.inter.ResponseListener;
import com.velsanix.fenlavex.model.HomeBean;
import com.velsanix.fenlavex.network.NetworkManager;
import com.velsanix.fenlavex.utils.JsonUtils;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.AdvTextSwitcher;
import com.velsanix.fenlavex.views.CommonRecyclerView;
import com.velsanix.fenlavex.views.Switcher;
import com.velsanix.fenlavex.views.TitleBar;
import com.velsanix.fenlavex.views.adtextview.AdEntity;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment_Back extends LoadingFragment implements SwipeRefreshLayout.OnRefreshListener, CommonRecyclerView.OnItemClickListener, CommonRecyclerView.LoadMoreListener {
    /**
     * ButterKnife.bind in initSuccessView fills these four fields, and ButterKnife.unbind in
     * onDestroyView sets them to null, so they are only usable between those two calls.
     */
    @Bind(R.id.titlebar)
    TitleBar mTitleBar;
    @Bind(R.id.advTextSwitcher)
    AdvTextSwitcher mTextSwicher;
    @Bind(R.id.loud_speaker)
    ImageView mLoudSpeaker;
    @Bind(R.id.home_fragment_refresh)
    SwipeRefreshLayout mHomeFragmentRefresh;

    private List<AdEntity> mList;
    /**
     * Sent as pageNo. It starts at 1, initData reads it, and each onLoadMore raises it by one.
     */
    private int page = 1;
    private NetworkManager<HomeBean> mManager;
    private List<HomeBean> mHomeBeanData;
    private ListView mHomeFragmentRecyclerView;
    private SwipeRefreshLayout mRefresh;
    private View mLoadMoreView;
    private View mFootView;
    private RecycleViewAdapter1 mAdapter;
    private StaggeredGridLayoutManager mGridLayoutManager;
    private Switcher mSwitcher;

    @Override
    public LoadingPager.LoadedResult initData() {
        // SUCCESS is only a starting value, because both the try path and the catch path overwrite
        // it before the return.
        LoadingPager.LoadedResult result = LoadingPager.LoadedResult.SUCCESS;
        mManager = new NetworkManager<HomeBean>();
        Map<String, Object> map = new HashMap<>();
        // The map becomes a JSON body, so for page 1 it carries pageNo 1 and pageSize 10.
        map.put("pageNo", page);
        map.put("pageSize", 10);
        String s = JsonUtils.map2Json(map);
        try {
            // Blocking call that returns only after the response is parsed into a HomeBean. Any
            // exception it throws turns the result into ERROR.
            HomeBean mHomeBean = mManager.postJson("http://203.0.113.10:8080/ssb-app/message/findMessages.do", s, HomeBean.class);
            // The list is rebuilt on each call and holds exactly one entry, the whole response
            // object.
            mHomeBeanData = new ArrayList<>();
            mHomeBeanData.add(mHomeBean);
            result = checkLoadedResult(mHomeBean);
        } catch (Exception e) {
            e.printStackTrace();
            result = LoadingPager.LoadedResult.ERROR;
        }
        return result;
    }

    @Override
    public View initSuccessView() {
        View success_view = View.inflate(UIUtils.getContext(), R.layout.fragment_home, null);
        // This must run before initTitleBar and initTextSwitcher, which use the bound mTitleBar
        // and mTextSwicher.
        ButterKnife.bind(this, success_view);

        // Same id as the bound mHomeFragmentRefresh. This separate lookup into mRefresh is the
        // reference the refresh callbacks use.
        mRefresh = (SwipeRefreshLayout) success_view.findViewById(R.id.home_fragment_refresh);
        mHomeFragmentRecyclerView = (ListView) success_view.findViewById(R.id.home_fragment_recyclerView);
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 40; i++)
            data.add("this is for test..." + i);

        mRefresh.setColorScheme(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Inflated against the list only to get layout params; it is not attached. onLoadMore
        // later makes it visible.
        mLoadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_more_foot_layout, mHomeFragmentRecyclerView, false);
        // The rows come from UIUtils.getTestData(), and convert fills nothing in, so each row
        // keeps its layout as inflated.
        mHomeFragmentRecyclerView.setAdapter(new CommonAdapter<String>(getActivity(), R.layout.recycleview_item, UIUtils.getTestData()) {
            @Override
            public void convert(ViewHolder holder, String o) {

            }
        });
        mRefresh.setOnRefreshListener(this);

        initTitleBar();

        initTextSwitcher();
        return success_view;
    }

    private void createFooterView() {
        mFootView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more_foot_layout, mHomeFragmentRecyclerView, false);
    }

    private void initTitleBar() {
        // The first listener opens LocationActvity and the second opens MessageActivity.
        mTitleBar.setTitle(R.drawable.location_selector, "", "实事帮", R.drawable.messge_selector, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到位置查看界面
                startActivity(new Intent(getActivity(), LocationActvity.class));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MessageActivity.class));
            }
        });
    }

    private void initTextSwitcher() {
        mTextSwicher.setTexts(mHomeBeanData);

        mTextSwicher.next();
        mTextSwicher.previous();
        // This switcher is started, paused at once and not stored, so onDestroy cannot reach it.
        Switcher switcher = new Switcher(mTextSwicher, 5000);
        switcher.start();
        switcher.pause();

        // The switcher built through attach and setDuration(5000) is the one left running, and it
        // is kept in mSwitcher for onDestroy.
        Switcher switcher1 = new Switcher();
        Switcher attach = switcher1.attach(mTextSwicher);
        Switcher duration = attach.setDuration(5000);
        duration.start();
        mSwitcher = duration;

        mTextSwicher.setCallback(new AdvTextSwitcher.Callback() {
            @Override
            public void onItemClick(List<HomeBean> data, int position) {
                // A click only shows a short toast, for example ITEM@2 Clicked! for position 2.
                Toast.makeText(UIUtils.getContext(), "ITEM@" + position + " Clicked!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // mSwitcher is set only in initTextSwitcher, so it is still null if the success view was
        // never built.
        if (mSwitcher != null)
            mSwitcher.pause();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        Map<String, Object> map = new HashMap<>();
        // Always asks for page 1 but leaves the page field as it is, so a later onLoadMore
        // continues from the page it had reached.
        map.put("pageNo", 1);
        map.put("pageSize", 10);
        String s = JsonUtils.map2Json(map);

        NetworkManager<HomeBean> manager = new NetworkManager<HomeBean>();
        manager.post(s, "http://203.0.113.10:8080/ssb-app/message/findMessages.do", HomeBean.class, new ResponseListener<HomeBean>() {
            @Override
            public void onSuccessResult(HomeBean responseObj) {
                // The response is not stored. Only a change notification is sent, and only when
                // mAdapter has been set.
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
                // Both callbacks stop the spinner, so it clears whether the request succeeds or
                // fails.
                mRefresh.setRefreshing(false);
            }

            @Override
            public void onFailureResult(int resultCode) {
                mRefresh.setRefreshing(false);
                Toast.makeText(UIUtils.getContext(), "刷新失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(int position, View view) {
        // Every item opens DetailActivity without extras, whatever position was clicked.
        startActivity(new Intent(getActivity(), DetailActivity.class));
    }

    @Override
    public void onLoadMore() {
        if (mLoadMoreView.getVisibility() == View.GONE)
            mLoadMoreView.setVisibility(View.VISIBLE);
        // Raised before the request, so from page 1 the request asks for pageNo 2. The failure
        // callback is empty, so page keeps the new value either way.
        page++;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);
        String s = JsonUtils.map2Json(map);

        NetworkManager<HomeBean> manager = new NetworkManager<HomeBean>();
        manager.post(s, "http://203.0.113.10:8080/ssb-app/message/findMessages.do", HomeBean.class, new ResponseListener<HomeBean>() {
            @Override
            public void onSuccessResult(HomeBean responseObj) {
                // As in onRefresh, the response is not kept, and only the adapter is notified.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailureResult(int resultCode) {
            }
        });
    }
}
