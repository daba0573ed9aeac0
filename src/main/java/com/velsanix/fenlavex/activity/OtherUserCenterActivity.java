/*
 * Shows another user's profile: the user id and nickname come in as Intent extras, and one POST
 * request asks for that user's details. When a reply with status 1 and the matching type tag
 * arrives, its data object is parsed with Gson into an OtherUser and written into the bound views:
 * avatar, address, distance, signature, age, gender and phone-check icons, up to six photo
 * thumbnails, and a grid of skill logos. Views are bound in findViews and unbound in onDestroy,
 * and a late reply is dropped once the activity is destroyed. Three views open the album, the
 * dialer or a chat.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.OtherUser;
import com.velsanix.fenlavex.utils.ApkUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.UIUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.RoundedTransformation;
import com.velsanix.fenlavex.views.ScrollGridView;
import com.velsanix.fenlavex.views.TitleBar;
import com.squareup.picasso.Picasso;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class OtherUserCenterActivity extends BaseActivity1 {

    /**
     * Works out to the string "0"; it is handed to post as the request tag, and onRecvData handles
     * only replies whose type equals it.
     */
    private static final String URI_GET_OTHER_USER_INFO = 0 + "";
    private String mOtherUserId;
    private String mOtherUserName;
    @Bind(R.id.my_user_icon)
    CircleImageView mMyUserIcon;
    @Bind(R.id.my_tv_location)
    TextView mMyTvLocation;
    @Bind(R.id.rl_location)
    RelativeLayout mRlLocation;
    @Bind(R.id.my_tv_signature)
    TextView mMyTvSignature;
    @Bind(R.id.my_iv_gender)
    ImageView mMyIvGender;
    @Bind(R.id.line)
    ImageView mLine;
    @Bind(R.id.my_tv_age)
    TextView mMyTvAge;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tag)
    TextView mTag;
    @Bind(R.id.user_center_rl_mypicture)
    RelativeLayout mUserCenterRlMypicture;
    @Bind(R.id.tv_rectify)
    TextView mTvRectify;
    @Bind(R.id.iv_shouji)
    ImageView mIvShouji;
    @Bind(R.id.tv_plause)
    TextView mTvPlause;
    @Bind(R.id.iv_plause)
    ImageView mIvPlause;
    @Bind(R.id.iV_message)
    ImageView mIVMessage;
    @Bind(R.id.distance)
    TextView mDistance;
    @Bind(R.id.iv_jineng)
    ImageView mIvJineng;
    @Bind(R.id.rl_yueta)
    RelativeLayout mRlYueta;
    @Bind(R.id.iv_container)
    LinearLayout mIvContainer;
    @Bind(R.id.user_icon_bg)
    RelativeLayout mUserIconBg;
    @Bind(R.id.icon_bg)
    ImageView mIconBg;
    @Bind(R.id.gridview)
    ScrollGridView mGridview;

    /**
     * Holds this activity itself, set in findViews; the grid adapter and the click handler use it
     * as their Context.
     */
    private OtherUserCenterActivity mContext;
    /**
     * Stays null until a successful reply is parsed, and every bind helper reads from it, so they
     * may run only after that point.
     */
    private OtherUser mOtherUser;

    @Override
    public int setStatusBarUtilColor() {
        return getResources().getColor(android.R.color.transparent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_user_center;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        if (isDestroyed()) return; // onDestroy unbound the views, and the request was not cancelled
        // A reply whose status is not 1 is ignored without any message, and the views keep their
        // empty layout values.
        if (response.optInt("status") == 1) {
            LogUtils.s("usercenter:info" + response.toString());
            if (type.equals(URI_GET_OTHER_USER_INFO)) {
                mOtherUser = new Gson().fromJson(response.optString("data"), OtherUser.class);
                onBindViewData();
            }
        }
    }

    /**
     * Must run on a parsed mOtherUser; the title set here replaces the placeholder from
     * initTitleBar with the nickname taken from the Intent, not with any server field.
     */
    private void onBindViewData() {
        mTitleBar.setTitle(mOtherUserName);// 标题栏显示用户昵称

        UIUtils.loadImage(this, mOtherUser.picUrl, mMyUserIcon);// 设置头像

        mMyTvLocation.setText(mOtherUser.userAddress);// 地址
        // The pattern has no required integer digit and one fixed decimal, so a distance of 12.34
        // shows as "12.3km" and 0.42 shows as ".4km".
        DecimalFormat df = new DecimalFormat("###.0");
        mDistance.setText(df.format(mOtherUser.distance) + "km");// 距离
        mMyTvSignature.setText(mOtherUser.userDesc);// 个性签名
        mMyTvAge.setText(mOtherUser.userAge + "");// 年龄，数字

        // The gender is compared as a string, so any value other than "1", null included, shows
        // the female icon.
        if ("1".equals(mOtherUser.userGender)) {// 1:男
            mMyIvGender.setImageResource(R.mipmap.male);// 男的
        } else {
            mMyIvGender.setImageResource(R.mipmap.female);// 女的
        }

        if (mOtherUser.userMobileValidation == 1) {// 1:已验证
            mIvShouji.setImageResource(R.drawable.icon_shouji_pressed);// 验证
        } else {
            mIvShouji.setImageResource(R.mipmap.icon_item_phone_normal);
        }

        bindImages();

        bindSkillImages();
    }

    private void bindSkillImages() {
        // The adapter keeps this list as given, so nameList must hold the skills in the order they
        // should appear in the grid.
        List<OtherUser.NameList> skillLists = mOtherUser.nameList;

        CommonAdapter<OtherUser.NameList> adapter = new CommonAdapter<OtherUser.NameList>(this, R.layout.gridview_item, skillLists) {
            @Override
            public void convert(ViewHolder viewHolder, OtherUser.NameList data) {
                viewHolder.setText(R.id.tv_name, data.logoName);
                UIUtils.loadImage(mContext, data.logoUrl, (ImageView) viewHolder.getView(R.id.iv_logo));
            }
        };
        mGridview.setAdapter(adapter);
    }

    /**
     * Builds the thumbnails in code rather than from a layout; mOtherUser.images must not be null,
     * and views are only added, never removed from the container.
     */
    private void bindImages() {
        List<String> picUrlList = mOtherUser.images;

        for (int i = 0; i < picUrlList.size(); i++) {
            // Index 6 would be the seventh image, so the loop adds at most six thumbnails even
            // when the list is longer.
            if (i == 6) {// 最多显示6张图片
                break;
            }

            String url = picUrlList.get(i);

            ImageView iv = new ImageView(UIUtils.getContext());

            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            Picasso.with(this).load(url)
                    .transform(new RoundedTransformation(5, 5))
                    .into(iv);

            // With six thumbnails of 48dp each and five 10dp gaps, the row needs 6*48 + 5*10 =
            // 338dp of width.
            int width = UIUtils.dip2px(48);
            int height = UIUtils.dip2px(48);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

            // Only images after the first get a left margin, so the gaps sit between thumbnails
            // and the row starts flush with the container's edge.
            if (i != 0) {
                params.leftMargin = UIUtils.dip2px(10);
            }
            mIvContainer.addView(iv, params);
        }
    }

    @Override
    public void findViews() {
        // Fills every @Bind field through the generated binder; initTitleBar and the bind helpers
        // use these fields, so this must run before them.
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void init() {
        // Sets up the back button before any data arrives; the title text is filled in later by
        // onBindViewData.
        initTitleBar();
        mOtherUserId = getIntent().getStringExtra("other_userid");
        mOtherUserName = getIntent().getStringExtra("other_user_name");
        // Reads the user id that was just taken from the Intent, so these lines must stay in this
        // order; a missing extra sends a null otherUserId.
        sendGetUserInfoRequest();
    }

    private void sendGetUserInfoRequest() {
        HashMap<String, Object> params = new HashMap<>();
        // The signed-in user's id is sent as a string next to the other user's id, so the server
        // can work out values relative to the viewer, such as distance.
        params.put("myUserId", "" + BaseApplication.getInstance().getUserinfo().getUserId());
        params.put("otherUserId", mOtherUserId);
        post("http://203.0.113.10:8080/ssb-app/user/getOtherUserInfo.do", params, 0, URI_GET_OTHER_USER_INFO, true);
    }

    @Override
    public void setListener() {

    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.drawable.back_selector, "", "姓名", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back action only closes this screen, and nothing is handed back to the
                // screen that opened it.
                finish();
            }
        }, null);
    }

    /**
     * The generated binder attaches these same three ids to debounced listeners, so this
     * annotation and the switch below must list the same views.
     */
    @OnClick({R.id.user_center_rl_mypicture,R.id.iv_shouji,R.id.rl_yueta})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_center_rl_mypicture://相册
                Intent intent = new Intent(mContext, MyPictureActivivity.class);
                intent.putExtra("user_id", mOtherUserId);
                startActivity(intent);
                break;
            case R.id.iv_shouji://拨打电话
                ApkUtils.openDial(mContext, ""+mOtherUserName);
                break;
            case R.id.rl_yueta://约TA
                startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId",mOtherUserName));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls every bound field; the isDestroyed check in
        // onRecvData relies on this.
        ButterKnife.unbind(this);
    }
}
