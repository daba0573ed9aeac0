/*
 * Shows the signed-in user's fans for one role at a time, ten per request. init and each of the
 * three role rows ask for page 1 of the role held in levelType under LOAD_NORMAL, and onRecvData
 * parses that reply with Gson, refreshes the three role counts and rebuilds the list adapter over
 * mList. onRefresh repeats the first-page request, while onLoad asks for the next page under
 * LOAD_MORE and appends its rows to mList. onRecvData tells the two replies apart by the type
 * string, the same constants that sendDataRequest hands to post.
 */
package com.velsanix.fenlavex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.CountBean;
import com.velsanix.fenlavex.model.FansBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.MyRefreshLayout;
import com.velsanix.fenlavex.views.TitleBar;
import com.squareup.picasso.Picasso;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseActivity1 implements MyRefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener{

    /**
     * Role ids sent as the roleId request parameter; levelType holds one of them and also decides
     * the icon and label drawn on every row.
     */
    public static final String TYPE_MANAGER = "8";
    public static final String TYPE_VIP = "9";
    public static final String TYPE_NORMAL = "1";
    /**
     * Request tags given to post and compared in onRecvData to choose between replacing the list
     * and appending to it.
     */
    private static final String LOAD_MORE = "load_more";
    private static final String LOAD_NORMAL = "load_normal";

    /**
     * Starts on the normal-member role, so the request sent from init asks for that list.
     */
    public String levelType = TYPE_NORMAL;

    @Bind(R.id.titlebar)
    TitleBar mTitlebar;

    @Bind(R.id.lv_items)
    ListView mLv;
    private List<FansBean> mDatasList;
    private CommonAdapter<FansBean> mCommonAdapter;

    @Bind(R.id.tv_count_manager)
    TextView mTvCountManager;
    @Bind(R.id.tv_count_vip)
    TextView mTvCountVip;
    @Bind(R.id.tv_count_normal)
    TextView mTvCountNormal;

    @Bind(R.id.myrefresh)
    MyRefreshLayout mMyrefresh;

    private List<FansBean> mList = new ArrayList<>();
    /**
     * Page number of the last request, counted from 1: reset to 1 on a role tap or refresh, raised
     * by onLoad, and lowered again when a LOAD_MORE reply fails. Example: after pages 2 and 3
     * load, a failed page 4 puts it back to 3, so the next onLoad asks for page 4 again.
     */
    private int mPage = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s("lin:===" + response.toString());
        // A first-page reply with status false changes nothing, so the previous rows and counts
        // stay on screen.
        if (response.optBoolean("status")){//返回数据
            if (type.equals(LOAD_NORMAL)){//直接加载数据
                // bindViewData skips a null result, leaving the three count labels as they were.
                CountBean countBean = new Gson().fromJson(response.optString("count"), CountBean.class);

                bindViewData(countBean);

                mDatasList = new Gson().fromJson(response.optString("data"), new TypeToken<List<FansBean>>(){}.getType());
                // Clearing first means rows of the previous role or of earlier pages are dropped
                // even when the new page holds nothing.
                mList.clear();
                if (mDatasList != null){
                    // A missing or empty list leaves no rows on screen.
                    if (mDatasList.size() > 0){
                        mList.addAll(mDatasList);
                    }
                }
                // A new adapter is built on every first-page reply, even when mList is empty, so
                // the ListView always reflects the cleared list.
                setAdapter();
            }else if(type.equals(LOAD_MORE)){//加载更多
                LogUtils.s("more: 更多数据" + response.toString());
                List<FansBean> datasList = new Gson().fromJson(response.optString("data"), new TypeToken<List<FansBean>>(){}.getType());
                if (datasList != null){
                    if (datasList.size() > 0){
                        mList.addAll(datasList);
                        // The adapter holds mList itself, so notifying it is enough to show the
                        // appended rows.
                        if (mCommonAdapter != null){
                            mCommonAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }else if(type.equals(LOAD_MORE)){
            mPage -= 1;
        }
    }

    private void bindViewData(CountBean countBean) {
        if (countBean != null){
            mTvCountManager.setText("经理人"+countBean.managerUserCount+"人");
            mTvCountVip.setText("VIP"+countBean.vipUserCount+"人");
            mTvCountNormal.setText("普通会员"+countBean.normalUserCount+"人");
        }
    }

    private void setAdapter() {
        // The adapter is backed by mList, which holds every page loaded so far.
        mCommonAdapter = new CommonAdapter<FansBean>(this, R.layout.item_my_fans, mList) {
            @Override
            public void convert(ViewHolder vh, FansBean data) {
                vh.setText(R.id.tv_name, data.userRealName);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // createTime is read as milliseconds since the epoch; SimpleDateFormat.format
                // accepts the Long as a Number and prints it as year-month-day in the device's
                // time zone.
                String time = sdf.format(Long.valueOf(data.createTime));
                vh.setText(R.id.item_fans_time, "时间: " + time);

                ImageView ivLevelIcon = vh.getView(R.id.item_fans_level_icon);
                ImageView userIcon = vh.getView(R.id.item_fans_userIcon);

                // Picasso loads the avatar asynchronously into userIcon and shows the default
                // portrait if the load fails; RGB_565 uses two bytes per pixel instead of four,
                // giving up the alpha channel to save memory.
                Picasso.with(UIUtils.getContext())
                    .load(data.picUrl)
                    .error(R.mipmap.ico_default_portairt)
                    .config(Bitmap.Config.RGB_565).tag(new Object())
                    .into(userIcon);

                // The badge follows the activity's current levelType rather than any field of the
                // row, so every row in the list shows the same role.
                switch (levelType){
                    case TYPE_MANAGER:
                        ivLevelIcon.setImageResource(R.mipmap.item_icon_manager);
                        vh.setText(R.id.item_fans_level_desc, "经理人");
                        break;
                    case TYPE_VIP:
                        ivLevelIcon.setImageResource(R.mipmap.item_icon_vip);
                        vh.setText(R.id.item_fans_level_desc, "VIP");
                        break;
                    case TYPE_NORMAL:
                        ivLevelIcon.setImageResource(R.mipmap.item_icon_norma);
                        vh.setText(R.id.item_fans_level_desc, "普通会员");
                        break;
                    default:
                        ivLevelIcon.setImageResource(R.mipmap.item_icon_norma);
                        break;
                }
            }
        };
        mLv.setAdapter(mCommonAdapter);
    }


    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        // The back arrow finishes the activity; no right-hand action is given.
        mTitlebar.setTitle(R.drawable.back_selector, "", "我的粉丝", 0, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        // mPage is still 1 here, so this asks for the first page.
        sendDataRequest(LOAD_NORMAL, levelType, mPage);
    }

    private void sendDataRequest(String loadType, String levelType, int page) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Appending an empty string turns the phone into a String; a null phone would be sent as
        // the text null.
        params.put("userName", BaseApplication.getInstance().getUserinfo().getPhone()+"");
        params.put("roleId", levelType);
        params.put("pageNo", page);
        // Page size is fixed at 10, and pageNo counts from 1.
        params.put("pageSize", 10);

        post("http://203.0.113.10:8080/ssb-app/user/queryMyParent.do", params, 0, loadType, false);
    }

    @Override
    public void setListener() {
        mMyrefresh.setOnLoadListener(this);
        mMyrefresh.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.ll_manager, R.id.ll_vip, R.id.ll_normal})
    public void onClick(View view) {
        // Each role row resets paging to page 1 and stores its role in levelType before sending,
        // so both the reply's rows and later onLoad calls use the new role; other ids do nothing.
        switch (view.getId()){
            case R.id.ll_manager:
                mPage = 1;
                levelType = TYPE_MANAGER;
                sendDataRequest(LOAD_NORMAL, levelType, mPage);
                break;
            case R.id.ll_vip:
                mPage = 1;
                levelType = TYPE_VIP;
                sendDataRequest(LOAD_NORMAL, levelType, mPage);
                break;
            case R.id.ll_normal:
                mPage = 1;
                levelType = TYPE_NORMAL;
                sendDataRequest(LOAD_NORMAL, levelType, mPage);
                break;
        }
    }

    @Override
    public void onLoad() {
        // The page advances before the request is sent, and steps back if the reply reports
        // failure.
        mPage += 1;
        sendDataRequest(LOAD_MORE, levelType, mPage);
        // Both indicators are cleared as soon as the request is queued, not when its reply
        // arrives.
        mMyrefresh.setLoading(false);
        mMyrefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        sendDataRequest(LOAD_NORMAL, levelType, mPage);
        mMyrefresh.setLoading(false);
        mMyrefresh.setRefreshing(false);
        // The toast appears when the request is sent, before any reply.
        ToastUtil.show("刷新成功");
    }
}
