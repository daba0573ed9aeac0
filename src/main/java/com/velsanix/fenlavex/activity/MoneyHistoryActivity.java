/*
 * Shows the account history as a paged list with pull-to-refresh and load-more. init and onRefresh
 * request page 1 as a normal load, and onLoad asks for the next page as a load-more. onRecvData
 * either replaces the list and builds a new adapter, or appends to the list the adapter already
 * wraps. mPage is shared between requests and replies: it rises before each load-more and falls
 * back if that request reports failure.
 */
package com.velsanix.fenlavex.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.MoneyBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.views.MyRefreshLayout;
import com.velsanix.fenlavex.views.TitleBar;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

    public class MoneyHistoryActivity extends BaseActivity1 implements SwipeRefreshLayout
            .OnRefreshListener, MyRefreshLayout.OnLoadListener {


    private static final String GET_ACCOUNT_LIST = "account_list";
    /**
     * The two TYPE values let onRecvData tell a normal load from a load-more.
     */
    private static final String TYPE_LOAD_MORE = "load_more";
    private static final String TYPE_LOAD_NORMAL = "Load_normal";
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.listview)
    ListView mListview;
    @Bind(R.id.history_myrefresh)
    MyRefreshLayout mRefreshLayout;


    /**
     * Page number sent as pageNo; pages start at 1.
     */
    private int mPage = 1;
    /**
     * Backing list that the adapter wraps, so changes here appear after notifyDataSetChanged.
     */
    private ArrayList<MoneyBean> mList;
    private CommonAdapter<MoneyBean> mCommonAdapter;

    @Override
    public int getLayoutId() {

        return R.layout.activity_history;
    }

    @Override
    public void onRecvData(String type, JSONObject object) {
        if (isDestroyed()) return; // onDestroy unbound the views, and the request was not cancelled
        LogUtils.s("info" + object.toString());
        // A reply with status false leaves the list alone. Only a failed load-more rolls mPage
        // back, for example from 3 to 2, so the next load asks for the same page again.
        if (object.optBoolean("status")) {
            if (type.equals(TYPE_LOAD_NORMAL)) {
                LogUtils.i("twy normal==========", object.toString());
                Gson gson = new Gson();
                // The data field is a JSON array string parsed into MoneyBean objects. A null
                // result still clears the list, leaving it empty.
                List<MoneyBean> beanlist = gson.fromJson(object.optString("data"), new TypeToken
                        <List<MoneyBean>>() {
                }.getType());
                mList.clear();
                if (beanlist != null) {
                    mList.addAll(beanlist);
                }
                setAdapter(beanlist);
                mRefreshLayout.setRefreshing(false);
            } else {

                LogUtils.i("twy loadmore======", object.toString());
                Gson gson = new Gson();
                List<MoneyBean> beanlist = gson.fromJson(object.optString("data"), new
                        TypeToken<List<MoneyBean>>() {
                }.getType());
                // An empty or missing page ends the load with a no-more-data toast and keeps the
                // list as it is, while mPage stays advanced.
                if (beanlist == null || beanlist.size() == 0) {
                    mRefreshLayout.setLoading(false);
                    ToastUtil.show(getString(R.string.no_more_data));
                    return;
                }
                mList.addAll(beanlist);
                mCommonAdapter.notifyDataSetChanged();
                // Both indicators are cleared when the last visible row index is at most the item
                // count plus one, for example index 19 with 20 items.
                if (mListview.getLastVisiblePosition() <= (mCommonAdapter.getCount() + 1)) {
                    mRefreshLayout.setLoading(false);
                    mRefreshLayout.setRefreshing(false);
                }
            }

        } else if (type.equals(TYPE_LOAD_MORE)) {
            mPage--;
        }
    }

    private void setAdapter(List<MoneyBean> datasList) {
        // The adapter wraps mList itself, so later appends need only notifyDataSetChanged rather
        // than a new adapter.
        mCommonAdapter = new CommonAdapter<MoneyBean>(mContext,R.layout.item_history,mList) {
            @Override
            public void convert(ViewHolder vh, MoneyBean data) {
                vh.setText(R.id.message_content, data.logDesc);
                vh.setText(R.id.message_status, data.dataSyncInfo);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Long.valueOf turns createTime into epoch milliseconds, which SimpleDateFormat
                // formats in the device's default time zone.
                String format = dateFormat.format(Long.valueOf(data.createTime));
                vh.setText(R.id.message_time, format);
            }
	};
        mListview.setAdapter(mCommonAdapter);
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
        mRefreshLayout = (MyRefreshLayout) findViewById(R.id.history_myrefresh);
    }

    @Override
    public void init() {
        initTitleBar();
        mList = new ArrayList<MoneyBean>();
        sendDataRequest(TYPE_LOAD_NORMAL);
    }

    /**
     * Pages hold ten items. The type string is passed to post so onRecvData can tell a normal load
     * from a load-more.
     */
    private void sendDataRequest(String type) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pageNo", mPage);
        paramMap.put("pageSize", 10);
        paramMap.put("userId", BaseApplication.getInstance().getUserinfo().getUserId() + "");
        post("http://203.0.113.10:8080/ssb-app/user/myCountDetail.do", paramMap, 0, type, true);

    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the reply replace the list rather than extend it. The
        // indicators are cleared and the success toast is shown right after sending, before any
        // reply arrives.
        mPage = 1;
        LogUtils.s("加载更多...");
        sendDataRequest(TYPE_LOAD_NORMAL);
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
        ToastUtil.show(getString(R.string.refresh_success));
    }

    @Override
    public void onLoad() {
        // The page rises before sending, and onRecvData lowers it again if the reply fails.
        mPage++;
        sendDataRequest(TYPE_LOAD_MORE);
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
    }

    @Override
    public void setListener() {
        mRefreshLayout.setOnLoadListener(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the three bound view fields.
        ButterKnife.unbind(this);
    }

    private void initTitleBar() {

        mTitleBar.setTitle(R.drawable.back_selector, "", getString(R.string.History), 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

    }
}
