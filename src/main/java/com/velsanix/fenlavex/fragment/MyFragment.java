/*
 * Shows the current user's profile screen. On creating its view it fills avatar, nickname, age and
 * gender from the UserBean cached in BaseApplication. It then posts a request for the same user's
 * info; onRecvData parses the reply into an OtherUser that sets the level label and shows or hides
 * the VIP-upgrade row. Row clicks go through onclick, which starts an activity chosen by view id.
 * The fragment listens on the default EventBus from onCreate to onDestroy, and its view fields are
 * bound only between onCreateView and onDestroyView, so event and reply handlers check a field for
 * null before touching views.
 */
package com.velsanix.fenlavex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.AboutUsActivity;
import com.velsanix.fenlavex.activity.CollectedActivity;
import com.velsanix.fenlavex.activity.ControllCenterActivity;
import com.velsanix.fenlavex.activity.InviteActivity;
import com.velsanix.fenlavex.activity.MoneyActivity;
import com.velsanix.fenlavex.activity.MyFansActivity;
import com.velsanix.fenlavex.activity.UserCenterActivity;
import com.velsanix.fenlavex.activity.UserDataBaseActivity;
import com.velsanix.fenlavex.activity.UserProfileActivity;
import com.velsanix.fenlavex.activity.VIPUpgradeActivity;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.base.BaseFragment1;
import com.velsanix.fenlavex.model.EmptyEvent;
import com.velsanix.fenlavex.model.OtherUser;
import com.velsanix.fenlavex.model.UserBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.UIUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.TitleBar;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MyFragment extends BaseFragment1 {


    private View mView;
    private EventBus mEventBus;
    private OtherUser mOtherUser;

    /**
     * Role ids are compared as strings against OtherUser.userRoleId. A value other than these
     * three leaves the level text unchanged.
     */
    public static final String TYPE_MANAGER = "8"; //经理人
    public static final String TYPE_NORMAL = "1"; //普通会员
    public static final String TYPE_VIP = "9"; //VIP会员

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts longer than the view, so events may arrive while no view exists; the
        // handlers below guard on bound fields for that reason.
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against container.
        mView = View.inflate(getContext(), R.layout.fragment_my, null);

        // initView binds the fields before initViews writes to them. The bind call after initData
        // runs a second time on the same view and makes the same assignments.
        initView();
        // The request's reply comes back later through onRecvData, by which time the fields are
        // bound.
        initData();
        ButterKnife.bind(this, mView); //解绑在onDestoryView


        return mView;
    }


    private void initData() {
        // Both ids come from the same BaseApplication value, so the request asks for the current
        // user's own record.
        HashMap<String, Object> params = new HashMap<>();

        String userId = BaseApplication.getInstance().getUserId_2();
        params.put("otherUserId", userId);
        params.put("myUserId", userId);
        // LOAD_NORMAL is the type tag handed back to onRecvData, which ignores replies with any
        // other tag.
        post("http://203.0.113.10:8080/ssb-app/user/getOtherUserInfo.do", params, 0, LOAD_NORMAL, false);

    }

    private static final String LOAD_NORMAL = "load_normal";

    public void initView() {
        ButterKnife.bind(this, mView);//解绑在onDestoryView中
        initTitleBar();

        initViews();
    }

    private void initViews() {
        // These values come from the local cache, not from the server reply handled in onRecvData.
        UserBean userinfo = BaseApplication.getInstance().getUserinfo();
        System.out.println("info:" + userinfo.toString());
        String iconUrl = userinfo.getIconUrl();
        UIUtils.loadImage(getActivity(), iconUrl, mMyCivIcon);
        mMyTvUsername.setText(userinfo.getNickName());
        // Appending "" makes the value text; an int passed directly to setText would be taken as a
        // string resource id.
        mMyTvAge.setText(userinfo.getAge() + "");
        // Sex "1" picks the male icon; any other value picks the female one.
        mMyIvGender.setImageResource(userinfo.getSex().equals("1")?R.mipmap.male:R.mipmap.female);
    }

    private void initTitleBar() {
        mTitlebar.setTitle(0, "", UIUtils.getString(R.string.me_fragment), 0, "", null, null);
    }

    /**
     * The fields are package-visible so the binder can assign them. They are null before binding
     * and after onDestroyView.
     */
    @Bind(R.id.titlebar)
    TitleBar mTitlebar;
    @Bind(R.id.my_civ_icon)
    CircleImageView mMyCivIcon;
    @Bind(R.id.my_tv_username)
    TextView mMyTvUsername;
    @Bind(R.id.my_iv_gender)
    ImageView mMyIvGender;
    @Bind(R.id.my_tv_age)
    TextView mMyTvAge;
    @Bind(R.id.my_iv_level)
    ImageView mMyIvLevel;
    @Bind(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @Bind(R.id.rl_top_qrcode)
    RelativeLayout mRlTopQrcode;
    @Bind(R.id.my_ll_about_me)
    PercentLinearLayout mMyLlAboutMe;
    @Bind(R.id.my_ll_collect)
    PercentLinearLayout mMyLlCollect;
    @Bind(R.id.my_ll_money)
    PercentLinearLayout mMyLlMoney;
    @Bind(R.id.my_ll_fans)
    PercentLinearLayout mMyLlFans;
    @Bind(R.id.my_ll_cardlist)
    PercentLinearLayout mMyLlCardlist;
    @Bind(R.id.my_ll_recommend)
    PercentLinearLayout mMyLlRecommend;
    @Bind(R.id.my_ll_vip_upgrade)
    PercentLinearLayout mMyLlVipUpgrade;
    @Bind(R.id.my_ll_invite)
    PercentLinearLayout mMyLlInvite;
    @Bind(R.id.my_ll_controll)
    PercentLinearLayout mMyLlControll;
    @Bind(R.id.my_ll_my_identify)
    PercentLinearLayout mMyLlMyIdentify;
    @Bind(R.id.my_ll_feedback)
    PercentLinearLayout mMyLlFeedback;
    @Bind(R.id.my_tv_level)
    TextView mMyTvLevel;
    @Bind(R.id.tag_1)
    LinearLayout mTag1;


    /**
     * One handler serves all eleven rows; this id list must match the views that the binder gives
     * listeners. The Intent created first is used only by the about-me case.
     */
    @OnClick({R.id.rl_top_qrcode, R.id.my_ll_about_me, R.id.my_ll_collect, R.id.my_ll_money,
            R.id.my_ll_fans, R.id.my_ll_recommend, R.id.my_ll_vip_upgrade, R.id.my_ll_invite,
            R.id.my_ll_controll, R.id.my_ll_my_identify, R.id.my_ll_feedback})
    public void onclick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // The QR-code header and the invite row both open InviteActivity.
            case R.id.rl_top_qrcode:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.my_ll_about_me:
                // Flag 1 is passed only from this row.
                intent.putExtra("flag", 1);
                intent.setClass(getActivity(), UserCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_collect:
                startActivity(new Intent(getActivity(),CollectedActivity.class));
                break;
            case R.id.my_ll_money:
                startActivity(new Intent(getActivity(), MoneyActivity.class));
                break;
            case R.id.my_ll_fans:
                startActivity(new Intent(getActivity(), MyFansActivity.class));
                break;
            case R.id.my_ll_recommend:
                startActivity(new Intent(getActivity(), UserDataBaseActivity.class));
                break;
            case R.id.my_ll_vip_upgrade:
                Intent intent1 = new Intent(getActivity(), VIPUpgradeActivity.class);
                // mOtherUser is set only once onRecvData has parsed a LOAD_NORMAL reply. Its role
                // string is passed to the upgrade screen as "roleId".
                intent1.putExtra("roleId",mOtherUser.userRoleId);
                startActivity(intent1);
                break;
            case R.id.my_ll_invite:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.my_ll_controll:
                startActivity(new Intent(getActivity(), ControllCenterActivity.class));
                break;
            case R.id.my_ll_my_identify:
                startActivity(new Intent(getActivity(), UserProfileActivity.class));
                break;
            case R.id.my_ll_feedback:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so the bus stops holding the fragment once
        // it is destroyed.
        mEventBus.unregister(this);

    }


    @Subscribe
    public void onEvent(EmptyEvent event) {
        if (mMyTvUsername != null) {
            initViews();
        }
        initData();
    }

    @Subscribe
    public void onEvent(String msg) {
        initData();
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s("222222222: "+response.toString());
        if (type.equals(LOAD_NORMAL)){
            mOtherUser = new Gson().fromJson(response.optString("data"), OtherUser.class);
            if (mMyTvLevel != null) {
                onBindViewData();
            }
        }
    }

    private void onBindViewData() {
        // For example, "9" gives the text VIP in purple and leaves the upgrade row visible, while
        // "8" gives 经理人 in orange and hides the row.
        switch (mOtherUser.userRoleId){
            case TYPE_NORMAL:
                mMyTvLevel.setText("普通会员");
                mMyTvLevel.setTextColor(UIUtils.getColor(R.color.text_color_888));
                break;
            case TYPE_VIP:
                mMyTvLevel.setText("VIP");
                mMyTvLevel.setTextColor(UIUtils.getColor(R.color.purple));
                break;
            case TYPE_MANAGER:
                mMyTvLevel.setText("经理人");
                mMyTvLevel.setTextColor(UIUtils.getColor(R.color.manager_orange));
                break;
        }
        //经理人不显示'VIP升级'
        if(mOtherUser.userRoleId.equals(TYPE_MANAGER)){
            // Any role other than "8" shows the row, including unrecognised values.
            mMyLlVipUpgrade.setVisibility(View.GONE);
        }else {
            mMyLlVipUpgrade.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields lets the null checks in the event and reply handlers skip view work,
        // because the fragment can outlive its view while it is still registered on the bus.
        ButterKnife.unbind(this); //解绑view和ButterKnife的绑定
    }
}
