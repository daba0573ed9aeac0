/*
 * Shows one received need: its poster, times, address, request text and the users invited to it.
 * init reads the message id from the "msg_id" extra and posts it with the current user's id.
 * onRecvData parses the data field into NeedDetail, and onBindViewDatas fills the header views.
 * bindListviewDatas then builds the invitee list with call and chat actions. The title bar either
 * closes the screen or opens MessageActivity.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.activity.main.home.MessageActivity;
import com.velsanix.fenlavex.utils.ApkUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.UIUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.ScrollListView;
import com.velsanix.fenlavex.views.TitleBar;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.util.HashMap;

import org.json.JSONObject;

public class NeedDetailActivity extends BaseActivity1 {


    /**
     * Tag for the only request this screen sends; onRecvData does not compare it.
     */
    private static final String NEED_DETAILS_DATA = "need_detial_data";
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.bing_civ_icon)
    CircleImageView mBingCivIcon;
    @Bind(R.id.bing_tv_username)
    TextView mBingTvUsername;
    @Bind(R.id.bing_tv_time)
    TextView mBingTvTime;
    @Bind(R.id.ll_head)
    LinearLayout mLlHead;
    @Bind(R.id.msg_address)
    TextView mMsgAddress;
    @Bind(R.id.msg_content)
    TextView mMsgContent;
    @Bind(R.id.invite_count)
    TextView mInviteCount;
    @Bind(R.id.ll_invite)
    LinearLayout mLlInvite;
    @Bind(R.id.line)
    LinearLayout mLine;
    @Bind(R.id.scroll_listview)
    ScrollListView mScrollListview;
    @Bind(R.id.msg_yue_time)
    TextView mMsgYueTime;
    @Bind(R.id.msg_yue_over_time)
    TextView mMsgYueOverTime;
    /**
     * Message id from the launching intent, sent as receiveMsgId.
     */
    private String mMseeageID;
    private NeedDetail mNeedDetail;
    private String mIconUrl;


    @Override
    public int getLayoutId() {
        return R.layout.activity_need_detail;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s(response.toString());
        // Status is read as an int here; only the value 1 parses and shows the data, and any other
        // reply is just logged.
        if (response.optInt("status") == 1) {
            // Gson maps the data field onto NeedDetail's public fields by name.
            mNeedDetail = new Gson().fromJson(response.optString("data"), NeedDetail.class);
            onBindViewDatas();
        }
    }

    private void onBindViewDatas() {
        UIUtils.loadImage(this, mNeedDetail.logoUrl, mBingCivIcon);
        // Appending "" turns each value into a String, so a missing field shows as the text null.
        mBingTvUsername.setText(mNeedDetail.logoName + "");
        // days is followed by the overdo string, and how_many below takes pusedSize as its format
        // argument.
        mBingTvTime.setText(mNeedDetail.days + getString(R.string.overdo));
        mMsgYueTime.setText(mNeedDetail.startTime + "");
        mMsgYueOverTime.setText(mNeedDetail.endTime + "");
        mMsgAddress.setText(mNeedDetail.userAddress + "");
        mInviteCount.setText(getString(R.string.how_many, mNeedDetail.pusedSize));
        mMsgContent.setText(mNeedDetail.otherNeeds + "");
        bindListviewDatas();
    }

    // 绑定列表数据
    private void bindListviewDatas() {
        // A new adapter is built on every reply and wraps pusedList directly.
        CommonAdapter<NeedDetail.PushData> adapter = new CommonAdapter<NeedDetail.PushData>(this, R.layout.item_invitor, mNeedDetail.pusedList) {
            @Override
            public void convert(ViewHolder vh, final NeedDetail.PushData data) {
                vh.setText(R.id.tv_user_name, data.userRealName);
                vh.setText(R.id.tv_price, data.price + "");

                vh.getView(R.id.tv_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        // The chat screen receives userName under the "userId" key.
                        intent.putExtra("userId", data.userName);
                        startActivity(intent);
                    }
                });
                vh.getView(R.id.tv_phone_call).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials userMobile, turned into a String by appending "".
                        ApkUtils.openDial(mContext, data.userMobile + "");
                    }
                });
                ImageView ivPic = (ImageView) vh.getView(R.id.iv_pic);
                ImageView ivPhone = (ImageView) vh.getView(R.id.item_recycle_phone);
                ImageView ivSkill = (ImageView) vh.getView(R.id.item_recycle_skill);
                UIUtils.loadImage(mContext, data.picUrl, ivPic);
                //根据验证状态显示图标
                if (data.userMobileValidation) {
                    ivPhone.setImageResource(R.mipmap.icon_item_phone_selected);
                } else {
                    ivPhone.setImageResource(R.mipmap.icon_item_phone_normal);
                }
                if (data.userSkillValidation) {
                    ivSkill.setImageResource(R.mipmap.icon_item_skill_selected);
                } else {
                    ivSkill.setImageResource(R.mipmap.icon_item_skill_normal);
                }
            }

            @Override
            public int getCount() {
                // When mDatas is null the list reports no rows rather than failing on size().
                return mDatas == null ? 0 : mDatas.size();
            }
        };
        mScrollListview.setAdapter(adapter);
    }


    @Override
    public void findViews() {
        // Fills every @Bind field, which init and onBindViewDatas then use.
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        initTitleBar();
        mIconUrl = BaseApplication.getInstance().getUserinfo().getIconUrl();
        // msg_id must be read before sendRequestData, which posts it.
        mMseeageID = getIntent().getStringExtra("msg_id");
        sendRequestData();
    }

    private void initTitleBar() {
        // The left listener finishes the screen and the right one opens MessageActivity.
        mTitleBar.setTitle(R.drawable.back_selector, "",
                getString(R.string.need_details),
                R.drawable.messge_selector, "",
                new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                },
                new View.OnClickListener() {
                    public void onClick(View v) {
                        startActivity(new Intent(NeedDetailActivity.this, MessageActivity.class));
                    }
                });

    }

    private void sendRequestData() {
        HashMap<String, Object> params = new HashMap<>();
        // receiveUserId is the id from BaseApplication's user info, sent as a string.
        params.put("receiveUserId", BaseApplication.getInstance().getUserinfo().getUserId() + "");
        params.put("receiveMsgId", mMseeageID);
        post("http://203.0.113.10:8080/ssb-app/message/getReceiveInfoAndPushList.do", params, 0, NEED_DETAILS_DATA, true);

    }

    @Override
    public void setListener() {

    }
}
