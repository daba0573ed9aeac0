/*
 * Shows the current user's published skill posts as a paged list, with delete and update actions
 * on each row. init builds the list and adapter, then requests page 1. onRecvData appends each
 * returned page, or for a delete reply removes the row whose index the delete click stored in
 * postion. Pull-to-refresh clears the list and restarts at page 1, while load-more asks for the
 * next page only when the last reply set hasPre. Both requests go through post with a tag string,
 * which is how onRecvData tells the replies apart.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.MyTechnicalBean;
import com.velsanix.fenlavex.model.RequirementsBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.views.MyRefreshLayout;
import com.velsanix.fenlavex.views.TitleBar;
import com.velsanix.fenlavex.views.date.DateUtil;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyTechnicalActivity extends BaseActivity1 implements SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener {


    @Bind(R.id.lv_items)
    ListView mLvItems;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rfl_my_technical)
    MyRefreshLayout mRflMyTechnical;
    private CommonAdapter<MyTechnicalBean> mCommonAdapter;
    private List<MyTechnicalBean> mDatas;
    /**
     * Tags passed to post and compared in onRecvData to route each reply.
     */
    private static final String QUERY_PUBLISH_MSG = "query_publish_msg";
    private static final String MANAGEMSG = "manage_msg";
    /**
     * Copied from each successful list reply; onLoad asks for another page only while it is true.
     */
    private boolean hasPre;
    /**
     * Page to request, counting from 1: set to 1 by init and onRefresh, raised by onLoad, and
     * lowered again when a list request fails.
     */
    private int mPageNum;
    /**
     * Row index of the post being deleted, set by the delete click and consumed when the delete
     * reply arrives.
     */
    private int postion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_technical;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        if (response.optBoolean("status")) {
            if (type.equals(QUERY_PUBLISH_MSG)) {
                LogUtils.i("twy", response.toString());
                hasPre = response.optBoolean("hasPre");
                List<MyTechnicalBean> mModels = new Gson().fromJson(response.optString("data"), new TypeToken<List<MyTechnicalBean>>() {
                }.getType());
                // An empty or missing data array appends nothing and skips the redraw.
                if (mModels != null && mModels.size() > 0) {
                    mDatas.addAll(mModels);
                    mCommonAdapter.notifyDataSetChanged();
                }
            } else if (type.equals(MANAGEMSG)) {
                ToastUtil.show(this, "删除成功");
                // Removes by the index saved at click time, so the list must not have been
                // reordered or refreshed in between.
                mDatas.remove(postion);
                mCommonAdapter.notifyDataSetChanged();
            }
        } else {
            // Undoing the page bump lets the next load ask for the same page again: if page 3
            // fails, mPageNum goes back to 2 and the next onLoad requests 3; page 1 is never
            // lowered.
            if (type.equals(QUERY_PUBLISH_MSG) && mPageNum > 1) {
                mPageNum -= 1;
            }
            ToastUtil.show(this, response.optString("message"));
        }
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);

    }

    @Override
    public void init() {
        // The first click listener closes the screen and the second is null.
        mTitleBar.setTitle(R.drawable.arrow_back, "返回", "我的技能", 0, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // mDatas is created before the adapter wraps it and before the first request, because
        // onRecvData appends to it.
        mDatas = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<MyTechnicalBean>(this, R.layout.item_mine_technical, mDatas) {
            @Override
            public void convert(ViewHolder viewHolder, final MyTechnicalBean myTechnicalBean) {
                viewHolder.setText(R.id.tv_title, myTechnicalBean.messageTitle);
                // Status 1 and 2 set the verified and not-verified labels; any other value leaves
                // tv_status untouched.
                if (myTechnicalBean.status == 1) {
                    viewHolder.setText(R.id.tv_status, "已通过验证");
                } else if (myTechnicalBean.status == 2) {
                    viewHolder.setText(R.id.tv_status, "未通过验证");
                }
                final TextView tvDel = viewHolder.getView(R.id.tv_del);
                final TextView tvUpdata = viewHolder.getView(R.id.tv_updata);
                tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Searches by messageId rather than using the row position; if several
                        // entries share the id, the last one found wins.
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (mDatas.get(i).messageId.equals(myTechnicalBean.messageId)) {
                                postion = i;
                            }
                        }
                        sendDelMsgRequest(myTechnicalBean.messageId);
                    }
                });
                tvUpdata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the post into the entity type that ApplicationDetailsActivity
                        // receives as the "entity" extra, putting the title into
                        // messageCategoryName and the content into messageCategoryDesc.
                        RequirementsBean.DataEntity.ObjectEntity rb = new RequirementsBean.DataEntity.ObjectEntity();
                        rb.createTime = myTechnicalBean.createTime;
                        rb.price = myTechnicalBean.price;
                        rb.messageCategoryId = myTechnicalBean.messageCategoryId;
                        rb.messageCategoryName = myTechnicalBean.messageTitle;
                        rb.messageCategoryDesc = myTechnicalBean.messageContent;
                        rb.messageCategoryIds = myTechnicalBean.messageCategoryIds;
                        rb.messageId = myTechnicalBean.messageId;
                        Intent intent = new Intent(MyTechnicalActivity.this, ApplicationDetailsActivity.class);
                        intent.putExtra("entity", rb);

                        MyTechnicalActivity.this.startActivity(intent);
                    }
                });
                // Price gets a per-hour yuan suffix, and createTime is formatted as
                // year-month-day.
                viewHolder.setText(R.id.tv_price, myTechnicalBean.price + "元/小时");
                viewHolder.setText(R.id.tv_content, myTechnicalBean.messageContent);
                viewHolder.setText(R.id.tv_create_time, DateUtil.formatShowTime(new Date(myTechnicalBean.createTime), "yyyy-MM-dd"));
            }
        };

        mLvItems.setAdapter(mCommonAdapter);
        mPageNum = 1;
        sendDataRequest();
    }

    @Override
    public void setListener() {
        mRflMyTechnical.setOnRefreshListener(this);
        mRflMyTechnical.setOnLoadListener(this);
    }

    private void sendDataRequest() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", BaseApplication.getInstance().getUserinfo().getUserId() + "");
        params.put("pageNo", mPageNum);
        params.put("pageSize", 10);
        post("http://203.0.113.10:8080/ssb-app/message/queryUserPublishPushMsg.do", params, 0, QUERY_PUBLISH_MSG, true);
    }

    private void sendDelMsgRequest(String mMsgId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("messageId", mMsgId);
        post("http://203.0.113.10:8080/ssb-app/message/delUserPushMessage.do", params, 0, MANAGEMSG, true);
    }

    @Override
    public void onRefresh() {
        // Clearing before the request makes page 1 replace the list instead of being appended
        // after old rows.
        mDatas.clear();
        mCommonAdapter.notifyDataSetChanged();
        mPageNum = 1;
        sendDataRequest();
        // Both indicators are turned off as soon as post returns, not when the reply comes in.
        mRflMyTechnical.setRefreshing(false);
        mRflMyTechnical.setLoading(false);
    }

    @Override
    public void onLoad() {
        if (hasPre) {
            mPageNum += 1;
            sendDataRequest();
        } else {
            // With no further page, only a toast is shown and the page number stays as it was.
            ToastUtil.show(this, "没有更多了");
        }
        mRflMyTechnical.setRefreshing(false);
        mRflMyTechnical.setLoading(false);
    }
}
