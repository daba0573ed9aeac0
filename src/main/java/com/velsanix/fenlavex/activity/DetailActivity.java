/*
 * Shows one order's details after loading them from the server, and routes taps to the chat,
 * profile, photo or video screens. init reads the IDs from the launching intent, either from a
 * JSON MsgBean or from separate extras depending on key_flag, then posts a query tagged
 * ORDERDETAILS. The reply comes back to onRecvData with that tag, and onRecvData parses it into
 * mDetailModel and fills the text views, the invite avatars and the main picture. mDetailModel
 * stays null until that reply arrives, so click code that reads it checks for null first. A second
 * request type, BING_IMEDIATELY, sends a status update, and its reply decides which of two dialogs
 * to show.
 */
package com.velsanix.fenlavex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.DetailModel;
import com.velsanix.fenlavex.model.MsgBean;
import com.velsanix.fenlavex.model.UserBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.UIUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.CircleTransform;
import com.velsanix.fenlavex.views.ImageTransformation;
import com.velsanix.fenlavex.views.TitleBar;
import com.velsanix.fenlavex.views.date.DateUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DetailActivity extends BaseActivity1 {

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
    @Bind(R.id.ll_invite)
    LinearLayout mLlInvite;
    @Bind(R.id.msg_title)
    TextView mMsgTitle;
    @Bind(R.id.msg_address)
    TextView mMsgAddress;
    @Bind(R.id.msg_content)
    TextView mMsgContent;
    @Bind(R.id.app_detail_pic_iv_container)
    LinearLayout mIvContainer;
    @Bind(R.id.invite_count)
    TextView mTvInviteCount;
    @Bind(R.id.btn_bing)
    Button mBtnBing;
    @Bind(R.id.item_recycle_pic)
    ImageView mItemRecyclePic;
    @Bind(R.id.iv_paly)
    ImageView mIvPaly;
    /**
     * These three are filled in init for each accepted key_flag. They stay null for any other flag
     * value.
     */
    private String mReceiveMessageId;
    private String mOtherUserId;
    private String mOtherUserName;
    /**
     * Type tag passed to post and compared in onRecvData, so the detail reply can be told apart
     * from the status-update reply.
     */
    private static final String ORDERDETAILS = "order_details";
    /**
     * mVideoKey, mPicKey and mPushMessageId are set only in the flag 3 branch of init. For flags 1
     * and 2 they stay null, so the play icon stays hidden.
     */
    private String mVideoKey;
    private String mPicKey;
    private String mPushMessageId;

    /**
     * Holds whichever dialog was created last. The buttons of both dialogs dismiss through this
     * field.
     */
    private AlertDialog mAlertDialog;
    private static final String BING_IMEDIATELY = "bing_imediately";
    private DetailModel mDetailModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s("info:" + response.toString());
        // type is the tag that was given to post. The detail reply's status is read as a boolean,
        // and the update reply's status is read as an int.
        if (type.equals(ORDERDETAILS)) {
            if (response.optBoolean("status")) {
                // The order itself is the JSON string under message. onBindViewData must run after
                // this assignment because it reads every field from mDetailModel.
                mDetailModel = new Gson().fromJson(response.optString("message"), DetailModel.class);
                onBindViewData();
                bindData();
            }
        } else if (type.equals(BING_IMEDIATELY)) {
            // Status 1 shows the success dialog and 0 shows the dialog offering to publish a
            // request. Any other value only gets logged.
            if (response.optInt("status") == 1) {
                //成功的dialog
                showBingSuccessDialog();
            } else if (response.optInt("status") == 0) {
                //失败的dialog
                showReleaseBingDialog();
            }
            LogUtils.s(response.toString());
        }
    }

    private void bindData() {
        // The code falls back to mPicKey only when messageImages is null. An empty string is still
        // loaded as it is.
        String str = mDetailModel.messageImages;
        if (str == null) {
            str = mPicKey;
        }
        // RGB_565 stores two bytes per pixel instead of four. A fresh tag object means this
        // request shares its tag with no other request.
        Picasso
                .with(UIUtils.getContext())
                .load(str)
                .transform(ImageTransformation.getTransformation(mItemRecyclePic))
                .placeholder(R.drawable.icon_pic_default)
                .error(R.drawable.icon_pic_default)
                .config(Bitmap.Config.RGB_565)
                .tag(new Object())
                .into(mItemRecyclePic);
        // TextUtils.isEmpty treats null and "" alike, so the play icon shows only when a video key
        // was passed in.
        if (TextUtils.isEmpty(mVideoKey)) {
            mIvPaly.setVisibility(View.GONE);
        } else {
            mIvPaly.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示跳转到发布需求的dialog
     */
    private void showReleaseBingDialog() {
        LogUtils.s("显示跳转的dialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).inflate(
                R.layout.dialog_no_bing_item, null);
        builder.setView(dialogView);
        Button btn_confirm = (Button) dialogView.findViewById(R.id.btn_confirm);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);

        // One listener serves both buttons by switching on the clicked ID. It reads mAlertDialog
        // at click time, which works because the field is assigned before show makes the buttons
        // reachable.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_confirm:// 确定
                        Intent intent = new Intent(mContext, ReleaseRequirementsActivity.class);
                        // Confirm opens the request-publishing screen with flag "2" and closes the
                        // dialog. Cancel only closes it.
                        intent.putExtra("flag", "2");
                        startActivity(intent);
                        mAlertDialog.dismiss();
                        break;
                    case R.id.btn_cancel:// 取消
                        mAlertDialog.dismiss();
                        break;
                }
            }
        };

        btn_cancel.setOnClickListener(onClickListener);
        btn_confirm.setOnClickListener(onClickListener);

        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    /**
     * 显示接单成功的dialog
     */
    private void showBingSuccessDialog() {
        LogUtils.s("显示成功的dialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).inflate(
                R.layout.dialog_bing_success_item, null);
        builder.setView(dialogView);
        Button btn_confirm = (Button) dialogView.findViewById(R.id.item_bing_confirm);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.item_bing_cancel);

        // Both buttons have the same effect: each one only dismisses the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_bing_confirm:
                        mAlertDialog.dismiss();
                        break;
                    case R.id.item_bing_cancel:
                        mAlertDialog.dismiss();
                        break;
                }
            }
        };

        btn_cancel.setOnClickListener(onClickListener);
        btn_confirm.setOnClickListener(onClickListener);

        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    @Override
    public void findViews() {
        // init reads mTitleBar and mItemRecyclePic, so init must be called only after this
        // binding.
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        // key_flag must be present, because equals is called on it. "1" takes the IDs from the msg
        // JSON. "2" takes them from separate extras. "3" takes them from separate extras and also
        // reads the picture, video and push message keys.
        String flag = getIntent().getStringExtra("key_flag");
        String msgjson = getIntent().getStringExtra("msg");
        // msg is parsed for every flag, but msgBean is read only in the flag 1 branch.
        MsgBean msgBean = new Gson().fromJson(msgjson, MsgBean.class);
        LogUtils.s("jpush:" + msgjson);
        if (flag.equals("1")) {
            mReceiveMessageId = msgBean.receiveMessageId;
            mOtherUserId = msgBean.receiveUserId;
            mOtherUserName = msgBean.receiveUserName;
        } else if (flag.equals("3")) {
            mVideoKey = getIntent().getStringExtra("video_key");
            mPicKey = getIntent().getStringExtra("pic_key");
            mReceiveMessageId = getIntent().getStringExtra("msg_id");
            mOtherUserId = getIntent().getStringExtra("other_userid");
            mOtherUserName = getIntent().getStringExtra("other_user_name");
            mPushMessageId = getIntent().getStringExtra("pushMessageId");
        } else if (flag.equals("2")) {
            mReceiveMessageId = getIntent().getStringExtra("msg_id");
            mOtherUserId = getIntent().getStringExtra("other_userid");
            mOtherUserName = getIntent().getStringExtra("other_user_name");
        }
        LogUtils.s("info:" + mReceiveMessageId + "==" + mOtherUserName + "::" + mOtherUserId);
        //设置标题
        mTitleBar.setTitle(R.drawable.back_selector, "", getString(R.string.order_details), 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // The picture is first shown from mPicKey alone. bindData loads it again once the reply
        // supplies messageImages.
        Picasso
                .with(UIUtils.getContext())
                .load(mPicKey)
                .transform(ImageTransformation.getTransformation(mItemRecyclePic))
                .placeholder(R.drawable.icon_pic_default)
                .error(R.drawable.icon_pic_default)
                .config(Bitmap.Config.RGB_565)
                .tag(new Object())
                .into(mItemRecyclePic);
        //发送网络请求
        sendDataRequest();
    }

    /**
     * Sends the other user's ID and name together with the message ID. The ORDERDETAILS tag routes
     * the reply to onRecvData.
     */
    private void sendDataRequest() {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("receiveUserId", mOtherUserId);
        parameters.put("receiveUserName", mOtherUserName);
        parameters.put("receiveMessageId", mReceiveMessageId);
        post("http://203.0.113.1:8080/ssb-app/message/queryUserReceiveMsgAndMessage.do", parameters, 0, ORDERDETAILS, true);
    }

    @Override
    public void setListener() {
    }

    @OnClick({R.id.bing_civ_icon, R.id.item_recycle_pic, R.id.btn_bing, R.id.btn_msg})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bing_civ_icon:
                //跳转到其他人中心
                Intent intent = new Intent(this, OtherUserCenterActivity.class);
                intent.putExtra("other_user_name", mOtherUserName);
                intent.putExtra("other_userid", mOtherUserId);
                startActivity(intent);
                break;
            case R.id.item_recycle_pic:
                Intent intent1 = new Intent();
                // Without a video key, the tap opens PhotoActivity with the image URL, reading
                // mDetailModel only if the reply has arrived and otherwise using mPicKey. With a
                // key, it opens PlayVideoActivity. In both branches the play icon is set again to
                // match the branch taken.
                if (TextUtils.isEmpty(mVideoKey)) {
                    mIvPaly.setVisibility(View.GONE);
                    String str = mDetailModel != null ? mDetailModel.messageImages : null;
                    if (str == null) {//显示mPicKey
                        str = mPicKey;
                    }
                    intent1.putExtra("item_pic", str);
                    intent1.setClass(mContext, PhotoActivity.class);
                } else {
                    mIvPaly.setVisibility(View.VISIBLE);
                    intent1.putExtra("item_video", mVideoKey);
                    intent1.setClass(mContext, PlayVideoActivity.class);
                }
                mContext.startActivity(intent1);
                break;
            case R.id.btn_bing:
                //跳转到聊天界面
                startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", mOtherUserName));
                break;
            case R.id.btn_msg:
                startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", mOtherUserName));
                break;
        }
    }

    /**
     * 接单
     */
    private void bingImediately() {
        sendBingRequest();
    }

    /**
     * userId and pushUserId both carry the logged-in user's ID, turned into a String by
     * concatenation, and userName carries the phone number. status is always "2". The reply
     * reaches onRecvData under BING_IMEDIATELY.
     */
    private void sendBingRequest() {
        HashMap<String, Object> parameters = new HashMap<>();
        UserBean userinfo = BaseApplication.getInstance().getUserinfo();
        parameters.put("userId", userinfo.getUserId() + "");
        parameters.put("pushUserId", userinfo.getUserId() + "");
        parameters.put("userName", userinfo.getPhone());
        parameters.put("receiveMessageId", mReceiveMessageId);
        parameters.put("pushMessageId", mPushMessageId);
        parameters.put("status", "2");
        post("http://203.0.113.1:8080/ssb-app/message/updatePRMStatus.do", parameters, 0, BING_IMEDIATELY, true);

    }

    private void onBindViewData() {
        mBingTvUsername.setText(mDetailModel.receiveUserName);
        UIUtils.loadImage(this, mDetailModel.receiveUserPicUrl, mBingCivIcon);
        // timeLeft must be a numeric string, because Double.parseDouble throws on null or
        // non-numeric text. The converted value is followed by the overdo string.
        mBingTvTime.setText(DateUtil.ms2Day(Double.parseDouble(mDetailModel.timeLeft)) + getString(R.string.overdo));
        mMsgAddress.setText(mDetailModel.address);
        mMsgContent.setText(mDetailModel.messageContent);
        mMsgTitle.setText(mDetailModel.messageTitle);

        bindInviteUserInfos();
    }

    private void bindInviteUserInfos() {
        final List<DetailModel.PicUrlList> picUrlList = mDetailModel.picUrlList;
        // The count shows the full list size, while the loop adds at most six avatars. With nine
        // entries the text shows nine and only indices 0 to 5 appear. picUrlList must not be null.
        mTvInviteCount.setText(getString(R.string.how_many, picUrlList.size()));
        for (int i = 0; i < picUrlList.size(); i++) {
            // return ends the whole method at the seventh entry; nothing follows the loop.
            if (i == 6) {//显示6个
                return;
            }
            String url = picUrlList.get(i).picUrl;
            View inflate = View.inflate(this, R.layout.imageview, null);
            ImageView iv = (ImageView) inflate.findViewById(R.id.image_view);
            // finalI is a final copy of i so the listener can capture it. Tapping an avatar opens
            // chat with that entry's userName.
            final int finalI = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //接单的人的名字
                    String userName = picUrlList.get(finalI).userName;
                    startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", userName));
                }
            });
            Picasso.with(this).load(url).transform(new CircleTransform()).into(iv);
            // Each avatar is a 48dp square, and every avatar after the first gets a 10dp left
            // margin. Six avatars therefore span 6 × 48 + 5 × 10 = 338dp.
            int imageWidth = UIUtils.dip2px(48);
            int imageHeight = UIUtils.dip2px(48);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageHeight);
            if (i != 0) {
                params.leftMargin = UIUtils.dip2px(10);
            }
            mIvContainer.addView(iv, params);
        }
    }


}
