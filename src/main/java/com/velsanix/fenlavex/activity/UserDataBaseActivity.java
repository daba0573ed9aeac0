/*
 * Shows a paged list of company records fetched from a server, ten per request. init sets up the
 * title bar and asks for page 1. Pull-to-refresh goes back to page 1, and load-more moves the page
 * counter forward. Each request carries a load type that comes back with its reply to onRecvData.
 * That method either replaces the rows of the shared list mList or appends to them. The adapter is
 * built over mList, so appended rows appear after a notify, without a new adapter.
 */
package com.velsanix.fenlavex.activity;

import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.model.DataBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.views.MyRefreshLayout;
import com.velsanix.fenlavex.views.TitleBar;
import com.velsanix.fenlavex.views.pullview.PullToRefreshBase;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 数据中心
 */
public class UserDataBaseActivity extends BaseActivity1 implements MyRefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.data_listview)
    ListView mDataListview;
    @Bind(R.id.myrefresh)
    MyRefreshLayout mMyrefresh;
    private View mV;
    private CommonAdapter<DataBean> mCommonAdapter;
    private List<DataBean> mDatasList;
    private List<DataBean> mList = new ArrayList<>();
    private PullToRefreshBase.Mode CurrentMode;
    private boolean hasPre;
    /**
     * These tags pass through post and return as the type in onRecvData, where they choose between
     * replacing and appending.
     */
    private static final String LOAD_NORMAL = "load_normal";
    private static final String LOAD_MORE = "load_more";
    /**
     * Number of the most recent page requested. It starts at 1 and onRefresh sets it back to 1.
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_database;
    }

    @Override
    public void findViews() {
        // Fills the @Bind fields through the generated binder. mTitleBar and mMyrefresh are null
        // until this has run.
        ButterKnife.bind(this);
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.drawable.back_selector, "", getString(R.string.data_center), 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

    }

    @Override
    public void init() {
        initTitleBar();
        // The normal tag makes a non-empty reply build a fresh adapter over the first page.
        sendRequestData(LOAD_NORMAL, 1);
    }

    @Override
    public void onLoad() {
        // Advance before sending. After two load-more calls from the start, mPage is 3. A reply
        // with a false status steps it back.
        mPage += 1;
        sendRequestData(LOAD_MORE, mPage);
        // The loading and refreshing indicators are cleared as soon as the request is sent, not
        // when its reply arrives.
        mMyrefresh.setLoading(false);
        mMyrefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // After this reset, the next load-more asks for page 2.
        mPage = 1;
        sendRequestData(LOAD_NORMAL, mPage);
        mMyrefresh.setLoading(false);
        mMyrefresh.setRefreshing(false);
        ToastUtil.show("刷新成功");
    }

    @Override
    public void setListener() {
        mMyrefresh.setOnLoadListener(this);
        mMyrefresh.setOnRefreshListener(this);
    }

    private void sendRequestData(String type, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", 10);
        // The type is not sent as a parameter; it is carried along so the reply can be routed in
        // onRecvData.
        post("http://203.0.113.10:8080/ssb-app/data/queryDataCenterList.do", params, 0, type, false);
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        // When status is false or missing, the rows stay as they are. A failed load-more also
        // moves the page counter back.
        if (response.optBoolean("status")) {
            if (type.equals(LOAD_NORMAL)) {//第一次加载数据，初始化listview的适配器
                mDatasList = new Gson().fromJson(response.optString("data"), new TypeToken<List<DataBean>>() {
                }.getType());
                if (mDatasList != null && mDatasList.size() > 0) {
                    // mList is cleared and refilled in place because the adapter keeps a reference
                    // to this same list.
                    mList.clear();
                    mList.addAll(mDatasList);
                    // A non-empty normal load always creates a new adapter.
                    setAdapter();
                } else {
                    hasPre = false;
                }
            } else if (type.equals(LOAD_MORE)) {//更多数据
                LogUtils.s("more: " + "更多数据" + response.toString());
                List<DataBean> datasList = new Gson().fromJson(response.optString("data"), new TypeToken<List<DataBean>>() {
                }.getType());
                if (datasList != null && datasList.size() > 0) {
                    // The new rows go into the list the adapter holds, so a notify is enough to
                    // show them. With no adapter yet, the rows are only stored.
                    mList.addAll(datasList);
                    if (mCommonAdapter != null)
                        mCommonAdapter.notifyDataSetChanged();
                } else {
                    hasPre = false;
                }
            }
        } else if (type.equals(LOAD_MORE)) {
            // Undoes the increment from onLoad. For example, page 3 failing sets mPage back to 2,
            // so the next load-more asks for page 3 again.
            mPage -= 1;
        }
    }

    private void setAdapter() {
        // Each row copies six text fields of a DataBean into the matching text views of the item
        // layout.
        mCommonAdapter = new CommonAdapter<DataBean>(this, R.layout.item_data_list, mList) {
            @Override
            public void convert(ViewHolder vh, DataBean datas) {
                vh.setText(R.id.tv_com_name, datas.companyName);
                vh.setText(R.id.tv_com_feild, datas.companyField);
                vh.setText(R.id.tv_com_employee, datas.companyEmployeeAmount);
                vh.setText(R.id.tv_com_city, datas.companyCity);
                vh.setText(R.id.tv_com_money, datas.registeredCapital);
                vh.setText(R.id.tv_com_product, datas.companyProducts);
            }
        };
        mDataListview.setAdapter(mCommonAdapter);
    }

    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... arg0) {
            String[] mStrings = new String[1];
            return mStrings;
        }

        @Override
        protected void onPostExecute(String[] result) {
            if (CurrentMode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {

            } else {
            }
            super.onPostExecute(result);
        }
    }
}
