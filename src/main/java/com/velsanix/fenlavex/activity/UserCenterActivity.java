/*
 * Shows the signed-in user's own profile page. init reads the cached user from BaseApplication,
 * sets the title bar and avatar, and posts a getOtherUserInfo request with both ids set to that
 * user. Replies arrive in onRecvData, routed by the tag string passed to post. The user-info reply
 * is parsed with Gson into mOtherUser, and onBindViewData then fills the text fields, the photo
 * strip and the skill grid. The certification row posts an id-validation request, and the reply's
 * status chooses between opening the certification screen and a toast. findViews binds the views
 * before init uses them, and onDestroy unbinds them.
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
import com.velsanix.fenlavex.model.UserBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.velsanix.fenlavex.views.ScrollGridView;
import com.velsanix.fenlavex.views.TitleBar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class UserCenterActivity extends BaseActivity1 {
    /**
     * Tag handed to post and compared in onRecvData to route the reply. IS_ID_VALIDATE plays the
     * same role for the validation request.
     */
    private static final String URI_GET_USER_INFO = "get_userInfo";
    private static final String IS_ID_VALIDATE="is_id_validate";
    /**
     * These fields stay package-visible because the generated ViewBinder assigns them directly.
     * They are null before findViews and again after onDestroy.
     */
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
    @Bind(R.id.iv_container)
    LinearLayout mIvContainer;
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
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.user_icon_bg)
    PercentRelativeLayout mUserIconBg;
    @Bind(R.id.icon_bg)
    ImageView mIconBg;
    @Bind(R.id.gridview)
    ScrollGridView mGridview;
    @Bind(R.id.iv_jineng)
    ImageView mIvJineng;

    /**
     * mUserinfo is the cached signed-in user, set in init. mOtherUser stays null until the
     * user-info reply has been parsed.
     */
    private UserBean mUserinfo;
    private OtherUser mOtherUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    public int setStatusBarUtilColor() {
        return getResources().getColor(android.R.color.transparent);
    }

    @Override
    public void onRecvData(String URI, JSONObject jsonObject) {
        if (isDestroyed()) return; // onDestroy unbound the views, and the request was not cancelled
        LogUtils.s("mycenter:info" + jsonObject.toString());
        // Dispatch by the tag string given to post: user info, id validation, or any other tag.
        if (URI.equals(URI_GET_USER_INFO)) {
            // The "data" member is read as a string and mapped by Gson onto OtherUser's fields,
            // replacing any earlier mOtherUser.
            String json = jsonObject.optString("data");
            mOtherUser = new Gson().fromJson(json, OtherUser.class);
            onBindViewData();
        }else if(URI.equals(IS_ID_VALIDATE)){
            // optInt yields 0 when "status" is absent, so such a reply also opens
            // MyCertificationActivity. Statuses 1 and 2 both show the server's message, and any
            // other status does nothing.
            if(jsonObject.optInt("status")==0){
                Intent intent=new Intent(mContext,MyCertificationActivity.class);
                startActivity(intent);
            }else if(jsonObject.optInt("status")==1){
                ToastUtil.show(jsonObject.optString("message"));
            }else if(jsonObject.optInt("status")==2){
                ToastUtil.show(jsonObject.optString("message"));
            }
        }else {
            // Reached only for a tag other than the two constants; it shows a fixed message.
            ToastUtil.show("请等待版本更新");
        }
    }

    /**
     * Requires mOtherUser to be set, so it is called only after a user-info reply. The avatar
     * loaded from the cached icon URL in init is replaced here by picUrl.
     */
    private void onBindViewData() {
        UIUtils.loadImage(this, mOtherUser.picUrl, mMyUserIcon);
        mMyTvLocation.setText(mOtherUser.userAddress);
        // The pattern has no required integer digit and one decimal place. A distance of 3.456
        // shows as "3.5km", 12 shows as "12.0km", and 0.46 shows as ".5km".
        DecimalFormat df = new DecimalFormat("###.0");
        mTvDistance.setText(df.format(mOtherUser.distance) + "km");
        mMyTvSignature.setText(mOtherUser.userDesc);
        // Concatenating with "" makes a String, so the CharSequence overload of setText is used
        // rather than setText(int), which expects a resource id.
        mMyTvAge.setText(mOtherUser.userAge + "");
        // Only the string "1" selects the male icon. Any other value, null included, gets the
        // female icon.
        if ("1".equals(mOtherUser.userGender)) {
            mMyIvGender.setImageResource(R.mipmap.male);
        } else {
            mMyIvGender.setImageResource(R.mipmap.female);
        }

        // A value of exactly 1 shows the highlighted phone icon, and every other value shows the
        // normal one.
        if (mOtherUser.userMobileValidation == 1) {
            mIvShouji.setImageResource(R.drawable.icon_shouji_pressed);
        } else {
            mIvShouji.setImageResource(R.mipmap.icon_item_phone_normal);
        }

        bindImages();
        bindSkillImages();
    }

    //绑定标签图片
    private void bindSkillImages() {
        // The grid adapter's convert runs once per list entry, setting the entry's name and
        // loading its logo into the item layout.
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

    //绑定个人照片
    private void bindImages() {
        // Views are appended to whatever mIvContainer already holds, in list order.
        List<String> picUrlList = mOtherUser.images;
        for (int i = 0; i < picUrlList.size(); i++) {
            // The break at index 6 caps the strip at six photos, indices 0 to 5. A list of 9 URLs
            // adds 6 views, and a list of 3 adds 3.
            if (i == 6) {//只加载6张
                break;
            }
            String url = picUrlList.get(i);
            ImageView iv = new ImageView(UIUtils.getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);


            //用Picasso加载网络图片
            Transformation transformation = new RoundedTransformationBuilder()
                    .cornerRadiusDp(40)
                    .oval(false)
                    .build();
            Picasso.with(this)
                    .load(url)
                    .transform(transformation)
                    .into(iv);


            // Each photo is a 48dp square converted to pixels. Every photo after the first gets a
            // 10dp left margin, so the gaps fall only between photos.
            int width = UIUtils.dip2px(48);
            int height = UIUtils.dip2px(48);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            if (i != 0) {
                params.leftMargin = UIUtils.dip2px(10);
            }
            mIvContainer.addView(iv, params);
        }
    }

    @Override
    public void findViews() {
        // This must run before init, because init's title bar and avatar code use the fields bound
        // here.
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        mUserinfo = BaseApplication.getInstance().getUserinfo();
        initTitleBar();
        // The avatar shows the cached icon at once, before the network reply arrives.
        String iconUrl = mUserinfo.getIconUrl();
        UIUtils.loadImage(this, iconUrl, mMyUserIcon);
        sendGetUserInfoRequest();

    }

    private void sendGetUserInfoRequest() {
        // Both ids are the current user's id, so the server is asked for this user's own profile
        // in OtherUser form.
        HashMap<String, Object> params = new HashMap<>();
        params.put("myUserId", BaseApplication.getInstance().getUserinfo().getUserId() + "");
        params.put("otherUserId", BaseApplication.getInstance().getUserinfo().getUserId() + "");
        post("http://203.0.113.81:8080/ssb-app/user/getOtherUserInfo.do", params, 0, URI_GET_USER_INFO, true);
    }

    @Override
    public void setListener() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound field. A reply arriving later is stopped by the isDestroyed
        // check in onRecvData.
        ButterKnife.unbind(this);
    }

    private void initTitleBar() {
        // The back listener simply finishes this activity. The title text is the cached nickname.
        mTitleBar.setTitle(R.drawable.back_selector, "", mUserinfo.getNickName(),
                0, "",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
    }


    @OnClick({R.id.my_user_icon, R.id.user_center_rl_mypicture,R.id.my_certification,R.id.my_userdata,R.id.my_technique})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_user_icon://用户信息
                startActivity(new Intent(mContext, UserProfileActivity.class));
                break;
            case R.id.user_center_rl_mypicture://我的相册
                Intent intent=new Intent(mContext,MyPictureActivivity.class);
                intent.putExtra("user_id",""+BaseApplication.getInstance().getUserinfo().getUserId());
                startActivity(intent);
                break;
            case R.id.my_certification:
                sendIsIDValidate();
                break;
            case R.id.my_userdata:
                startActivity(new Intent(mContext, UserProfileActivity.class));
                break;
            case R.id.my_technique:
                startActivity(new Intent(mContext, MyTechniqueActivity.class));
                break;

        }
    }

    private void sendIsIDValidate(){
        // The reply to this request comes back to onRecvData under the IS_ID_VALIDATE tag.
        String userId=BaseApplication.getInstance().getUserId_2();
        HashMap<String,Object> map=new HashMap<>();
        map.put("userId",userId);
        post("http://203.0.113.81:8080/ssb-app/user/isIdValidate.do",map,0,IS_ID_VALIDATE,false);
    }
}
