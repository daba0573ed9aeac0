/*
 * Lists invitation records for the logged-in user and lets the user act on them. onCreateView runs
 * initView, initData and initListener in that order: binding first, then the adapter over mList
 * and the POST request, then the row click handler. The server reply reaches onRecvData, which
 * replaces the rows in mList or shows the empty view. Three paths lead away from this screen.
 * Tapping the empty text opens ReleaseRequirementsActivity, a row's button opens ChatActivity, and
 * tapping a row opens DetailActivity with that record's ids.
 */
package com.velsanix.fenlavex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.ChatActivity;
import com.velsanix.fenlavex.activity.DetailActivity;
import com.velsanix.fenlavex.activity.ReleaseRequirementsActivity;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.base.BaseFragment1;
import com.velsanix.fenlavex.model.InvationBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.views.date.DateUtil;
import com.squareup.picasso.Picasso;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WaitInvationFragment extends BaseFragment1 {
    private static final String QUERY_PUSH_RECEIVE = "query_push_receive";
    @Bind(R.id.lv_items)
    ListView mLvItems;
    private View mV;
    private List<InvationBean> mList;
    private CommonAdapter<InvationBean> mCommonAdapter;
    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = View.inflate(getContext(), R.layout.fragment_invation, null);
        initView();
        initData();
        initListener();
        return mView;
    }

    private void initView() {
        ButterKnife.bind(this, mView);
        // The shared empty-state text gets this screen's own wording, and tapping it opens
        // ReleaseRequirementsActivity with flag "2".
        TextView tvemptyText = (TextView) mView.findViewById(R.id.tv_empty_text);
        tvemptyText.setText(R.string.no_order);

        tvemptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ReleaseRequirementsActivity.class);
                intent.putExtra("flag", "2");
                startActivity(intent);
            }
        });

    }

    private void initData() {
        mList = new ArrayList<>();
        // Rows use item_invitation, which must contain a tv_submit view castable to Button.
        mCommonAdapter = new CommonAdapter<InvationBean>(getContext(), R.layout.item_invitation, mList) {
            @Override
            public void convert(com.twy.baseadapter.ViewHolder viewHolder, final InvationBean invationBean) {
                ImageView iv = viewHolder.getView(R.id.iv_pic);
                Picasso.with(getContext()).load(invationBean.picUrl).into(iv);
                viewHolder.setText(R.id.tv_user_name, invationBean.userRealName);
                DecimalFormat df = new DecimalFormat("###.0");
                viewHolder.setText(R.id.tv_distance, df.format(invationBean.distance));
                viewHolder.setText(R.id.tv_message_title, invationBean.messageTitle);
                viewHolder.setText(R.id.tv_time_left, DateUtil.ms2Day(invationBean.timeLeft));
                viewHolder.setText(R.id.tv_release_time, invationBean.releaseTime);
                Button tv_submit = viewHolder.getView(R.id.tv_submit);

                // setOnClickListener replaces any earlier listener, so a reused row's button
                // always acts on the record it now shows.
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chat partner is sent under the extra key userId, but its value is
                        // the record's userName.
                        startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId",
                                invationBean.userName));

                    }
                });
            }
        };
        mV = mView.findViewById(R.id.ll_listview_empty);
        // Once the adapter is set, the ListView shows mV whenever the adapter is empty, which it
        // is at first.
        mLvItems.setEmptyView(mV);
        mLvItems.setAdapter(mCommonAdapter);
        // Hides the empty view that the still-empty adapter just revealed, so it does not show
        // before the reply arrives.
        mV.setVisibility(View.GONE);
        sendRequestData();
    }

    private void initListener() {
        mLvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.i("sss", position + "跳转到详情...");
                Intent intent = new Intent(getContext(), DetailActivity.class);
                // getItemAtPosition returns the adapter's item, which is the InvationBean at that
                // index of mList.
                InvationBean bean = (InvationBean) parent.getItemAtPosition(position);
                // The detail screen gets flag "2" along with the push message id and the
                // receive-side message id, user id and user name of this record.
                intent.putExtra("key_flag", "2");
                intent.putExtra("pushMessageId", bean.pushMessageId);
                intent.putExtra("msg_id", bean.receiveMessageId);
                intent.putExtra("other_userid", bean.receiveUserId);
                intent.putExtra("other_user_name", bean.receiveUserName);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        // A false or missing status goes to the else branch, which toasts the server's message.
        if (response.optBoolean("status")) {
            if (type.equals(QUERY_PUSH_RECEIVE)) {
                LogUtils.i("twy1", response.toString());
                // optString returns "" for a missing data field, and Gson parses that to null,
                // which the check below treats like an empty list.
                List<InvationBean> mModels = new Gson().fromJson(response.optString("data"), new TypeToken<List<InvationBean>>() {
                }.getType());
                // A non-empty result replaces every row; a null or empty result keeps the earlier
                // rows and explicitly shows the empty view.
                if (mModels != null && mModels.size() > 0) {
                    mList.clear();
                    mList.addAll(mModels);
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    mV.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtil.show(getContext(), response.optString("message"));
        }
    }

    // 待服务数据
    private void sendRequestData() {
        String url = "http://203.0.113.10:8080/ssb-app/message/queryPushReceiveMessage.do";
        HashMap<String, Object> params = new HashMap<>();
        params.put("pushUserId", "" + BaseApplication.getInstance().getUserinfo().getUserId());  // 求助者id
        params.put("pushUserName", BaseApplication.getInstance().getUserinfo().getPhone());  // 求助者名
        params.put("pushMessageId", "");  // 求助信息id
        // The request is the same as in OverdueInvationFragment except for this status value.
        params.put("status", "1");
        // Only page 1 with up to 10 records is asked for, and nothing here loads later pages.
        params.put("pageNo", 1);  // 页数
        params.put("pageSize", 10);  // 单页数量
        post(url, params, 0, QUERY_PUSH_RECEIVE, false);
    }
}
