/*
 * First-level category list for publishing needs or bounties. The "flag" intent extra chooses the
 * title and is passed to the list adapter. init sets up the views and then posts a request for the
 * category list. The base class delivers the reply to onRecvData under the type tag given with the
 * request. On success, the JSON "data" array is parsed into group models that fill an
 * ExpandableListView, which keeps at most one group open. A result with code 101 from a child
 * screen closes this screen too.
 */
package com.velsanix.fenlavex.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.MyExpandableListAdapter;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.model.RequirementsBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：  需求和赏金发布的分类一级列表界面
 */
public class ReleaseRequirementsActivity extends BaseActivity1 {
    /**
     * Type tag sent with the request in sendRequestData and compared in onRecvData to recognise
     * the reply.
     */
    private static final String REQUIREMENTSMSG = "requirementsMsg";
    @Bind(R.id.category_new_expandList)
    ExpandableListView extListView;
    private List<RequirementsBean.DataEntity> mModels;
    private MyExpandableListAdapter mAdapter;
    /**
     * Index of the group last expanded. It starts at 0, so group 0 counts as open at first.
     */
    int tempPosition = 0;
    @Bind(R.id.titlebar)
    TitleBar mTitleBar;
    private String mFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_requirements;
    }

    @Override
    public void onRecvData(String type, JSONObject jsonObject) {
        LogUtils.s(jsonObject.toString());
        // Replies with any other type tag are ignored.
        if (type.equals(REQUIREMENTSMSG)) {// 需求列表
            boolean status = jsonObject.optBoolean("status");
            if(status){
                Gson gson = new Gson();
                // TypeToken keeps the generic List element type at runtime, so Gson builds
                // DataEntity objects instead of maps.
                mModels = gson.fromJson(jsonObject.optString("data"), new TypeToken<List<RequirementsBean.DataEntity>>() {}.getType());
                mAdapter = new MyExpandableListAdapter(this, mModels,mFlag);
                extListView.setAdapter(mAdapter);
            }else{
                // When status is false or absent, optBoolean returns false and the server's
                // message is shown; the list is left as it was.
                String message = jsonObject.optString("message");
                ToastUtil.show(this,message);
            }
        }
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void init() {
        // The extra must be present: equals is called on it directly. "1" selects the needs title,
        // and any other value selects the bounty title.
        mFlag = getIntent().getStringExtra("flag");
        String title=null;
        if(mFlag.equals("1")){
            title=getString(R.string.Needs);
        }else{
            title=getString(R.string.Bings_);
        }
        mTitleBar.setTitle(R.drawable.arrow_back, getString(R.string.back), title , 0, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseRequirementsActivity.this.finish();
            }
        }, null);
        extListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // 只保持一个分组展开
                if (tempPosition != groupPosition) {
                    extListView.collapseGroup(tempPosition);
                    tempPosition = groupPosition;
                }
            }
        });
        extListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
        extListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false lets the list handle the click itself, so a tap expands or
                // collapses the group.
                return false;
            }
        });
        sendRequestData();
    }

    @Override
    public void setListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 101 for this screen to close along
        // with the child.
        if(requestCode==101&&resultCode==101){
            finish();
        }
    }

    private void sendRequestData() {
        try {
            // The JSONObject constructor declares JSONException, which is the reason for the try
            // block. The body asks with an empty category id.
            JSONObject jRquestobject = new JSONObject("{\"messageCategoryId\":\"\"}");
            String path = "http://203.0.113.10:8080/ssb-app/message/getMessageCategoryList.do";
            // The REQUIREMENTSMSG tag passed here returns with the reply in onRecvData.
            postJson(path, jRquestobject, 2, REQUIREMENTSMSG, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
