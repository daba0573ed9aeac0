/*
 * Lets the user publish a skill offer under a category, or edit one already published, by choosing
 * sub-categories and entering a price and a description. init reads the category entity from the
 * intent, decides between publish and edit mode, and requests the category's sub-categories.
 * onRecvData fills the grid from that reply and handles the publish and edit replies. Grid clicks
 * toggle ids in the shared maps selection, and onClick checks the price and selection before
 * posting; the views must be bound in findViews before init and setListener touch them.
 */
package com.velsanix.fenlavex.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.RequirementsBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.views.TitleBar;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有的需求界面的发布时的界面
 */
public class ApplicationDetailsActivity extends BaseActivity1 {


    /**
     * Tags for the three requests; each post passes one, and onRecvData compares type against them
     * to choose how to handle the reply.
     */
    private static final String REQUIREMENTSMSG = "require_msg3";
    private static final String USERPUBLISHPUSHMSG = "user_publish_push_msg";
    private static final String UPDATATECHNIQUEMSG = "updata_technique_msg";
    @Bind(R.id.titlebar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.gv_items)
    GridView mGvItems;
    @Bind(R.id.tv_category_name)
    TextView mTvCategoryName;
    @Bind(R.id.tv_category_title)
    TextView mTvCategoryTitle;
    @Bind(R.id.et_money_each_hour)
    EditText mEtMoneyEachHour;
    @Bind(R.id.et_content)
    EditText mEtContent;
    private RequirementsBean.DataEntity.ObjectEntity mEntity;
    private List<RequirementsBean.DataEntity> mModels;
    /**
     * Selected sub-category ids mapped to their names; only the key set matters, as it drives both
     * the grid colors and the submitted id list.
     */
    private Map<String, String> maps = new HashMap<>();
    private double mMoney;
    private String mIds;
    /**
     * True when editing an existing offer, set once in init.
     */
    private boolean mIsUpdata;
    private String mMsgId;
    private List<String> mListIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_details;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        // A false status from any of the three requests only shows the server's message, leaving
        // the screen and the submit state as they are.
        if (response.optBoolean("status")) {
            if (type.equals(REQUIREMENTSMSG)) {
                Gson datas = new Gson();
                mModels = datas.fromJson(response.optString("data"), new TypeToken<List<RequirementsBean.DataEntity>>() {
                }.getType());
                // Only the first entry of the returned data is used, so the reply must hold at
                // least one; its name gets a multi-select marker.
                mTvCategoryName.setText(mModels.get(0).messageCategoryName+ "(多选)");
                final List<RequirementsBean.DataEntity.ObjectEntity> list = mModels.get(0).subMessageCategoryList;
                LogUtils.i(response.toString());
                // In edit mode, sub-categories whose ids were in the entity's list start out
                // selected, e.g. ids "2,5" preselect those two items if the reply contains them.
                if (mIsUpdata) {
                    for (RequirementsBean.DataEntity.ObjectEntity item : list) {
                        if (mListIds.contains(item.messageCategoryId)) {
                            maps.put(item.messageCategoryId, item.messageCategoryName);
                        }
                    }
                }
                mGvItems.setAdapter(new CommonAdapter<RequirementsBean.DataEntity.ObjectEntity>(this, R.layout.item_need, list) {
                    @Override
                    public void convert(ViewHolder holder, RequirementsBean.DataEntity.ObjectEntity object) {
                        TextView tvItemName = (TextView) holder.getView(R.id.tv_item_name);
                        // The adapter reuses item views, so the color is set from maps on every
                        // bind instead of kept from the view's earlier state.
                        if (!maps.containsKey(object.messageCategoryId)) {
                            tvItemName.setTextColor(Color.parseColor("#888888"));
                            tvItemName.setBackgroundResource(R.drawable.button_default);
                        } else {
                            tvItemName.setTextColor(Color.parseColor("#ffffff"));
                            tvItemName.setBackgroundResource(R.drawable.button_click_bg);
                        }
                        tvItemName.setText(object.messageCategoryName);
                    }
                });
            }else if(type.equals(USERPUBLISHPUSHMSG)){
                LogUtils.i("twy",response.toString());
                ToastUtil.show("发布成功");
                mTvSubmit.setEnabled(true);
                // Result code 101 is set only after publishing; the edit reply finishes without a
                // result.
                setResult(101);
                finish();
            }else if (type.equals(UPDATATECHNIQUEMSG)){
                LogUtils.i("twyy",response.toString());
                ToastUtil.show(this,"修改成功");
                mTvSubmit.setEnabled(true);
                finish();
            }
        }else {
            ToastUtil.show(this,response.optString("message"));
        }
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        mEntity = (RequirementsBean.DataEntity.ObjectEntity) getIntent().getExtras().getSerializable("entity");
        mTvCategoryTitle.setText(mEntity.messageCategoryName);
        mTitleBar.setTitle(R.drawable.arrow_back, "返回", "发布技能", 0, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // Edit mode needs both a non-empty id list and a positive price: ids "2,5" with price 30
        // give edit mode, while price 0 posts a new offer.
        mIsUpdata = (!TextUtils.isEmpty(mEntity.messageCategoryIds) && mEntity.price > 0);
        if (mIsUpdata)
            resetData();
        sendRequestData();
    }

    private void resetData() {
        mListIds = new ArrayList<>();
        // The ids are matched as exact strings, so "2, 5" would yield " 5", which no sub-category
        // id equals.
        mListIds = Arrays.asList(mEntity.messageCategoryIds.split(","));
        mEtMoneyEachHour.setText(mEntity.price+"");
        mEtContent.setText(mEntity.messageCategoryDesc);
    }

    @Override
    public void setListener() {
        mTvSubmit.setOnClickListener(this);
        mGvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
                // The position indexes the same list the adapter was built on, so it names the
                // clicked item; only that item's view is recolored, with no adapter refresh.
                RequirementsBean.DataEntity.ObjectEntity entity = mModels.get(0).subMessageCategoryList.get(position);
                if (maps.containsKey(entity.messageCategoryId)) {
                    maps.remove(entity.messageCategoryId);
                    tvItemName.setTextColor(Color.parseColor("#888888"));
                    tvItemName.setBackgroundResource(R.drawable.button_default);
                } else {
                    maps.put(entity.messageCategoryId,entity.messageCategoryName);
                    tvItemName.setTextColor(Color.parseColor("#ffffff"));
                    tvItemName.setBackgroundResource(R.drawable.button_click_bg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                if (!TextUtils.isEmpty(mEtMoneyEachHour.getText().toString())) {
                    try {
                        // Text such as 12.5 parses; text that is not a number shows an error, and
                        // break leaves the switch so nothing is sent.
                        mMoney = new Double(mEtMoneyEachHour.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.show(this, "服务报价格式不正确");
                        break;
                    }
                    if (mMoney <= 0) {
                        ToastUtil.show(this, "服务报价不能小于或等于零");
                        break;
                    }

                        StringBuilder strb = new StringBuilder();
                        // HashMap order is not defined, so ids may come out in any order: keys 3
                        // and 7 give "3,7," or "7,3,", and the trailing comma is removed below.
                        for (Map.Entry<String, String> em: maps.entrySet()) {
                            strb.append(em.getKey()).append(",");
                        }
                        // An empty selection leaves the builder empty, which would also make the
                        // comma removal fail, so this check must stay before it.
                        if(strb.length() <=0){
                            ToastUtil.show(this,"必应菜单必须选择一项");
                            break;
                        }
                        mIds = strb.deleteCharAt(strb.length() - 1).toString();


                    if (mIsUpdata){
                        sendUpdataData();
                    }
                    else
                        sendSumbitData();
                } else
                    ToastUtil.show(this, "服务报价不能为空");
                break;
            default:
                break;
        }
    }

    private void sendSumbitData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", BaseApplication.getInstance().getUserinfo().getUserId() + "");
        params.put("userName", BaseApplication.getInstance().getUserinfo().getPhone());
        params.put("messageCategoryIds", mIds);
        params.put("messageTitle", mEntity.messageCategoryName);
        params.put("messageContent", mEtContent.getText().toString());
        // A new offer carries the parent category id, while the edit request below sends the
        // message id instead.
        params.put("messageCategoryId", mEntity.messageCategoryId);
        // The price goes out as the double's string, so an input of 30 is sent as 30.0.
        params.put("price", mMoney+"");
        post("http://203.0.113.10:8080/ssb-app/message/userPublishPushMsg.do", params, 0, USERPUBLISHPUSHMSG, true);
    }
    private void sendUpdataData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", BaseApplication.getInstance().getUserinfo().getUserId() + "");
        params.put("userName", BaseApplication.getInstance().getUserinfo().getPhone());
        params.put("messageCategoryIds", mIds);
        params.put("messageId", mEntity.messageId);
        params.put("messageTitle", mEntity.messageCategoryName);
        params.put("messageContent", mEtContent.getText().toString());
        params.put("price", mMoney+"");
        post("http://203.0.113.10:8080/ssb-app/message/modifyUserPublishPushMsg.do", params, 0, UPDATATECHNIQUEMSG, true);
    }

    /**
     * Asks for the sub-categories of the entity's category; the reply is parsed in onRecvData
     * under REQUIREMENTSMSG.
     */
    private void sendRequestData() {
        JSONObject jo = null;
        try {
            jo = new JSONObject();
            jo.put("messageCategoryId", String.valueOf(mEntity.messageCategoryId));
            System.out.println("jo:" + jo.toString());
            postJson("http://203.0.113.10:8080/ssb-app/user/getCategoryAttr.do", jo, 2, REQUIREMENTSMSG, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
