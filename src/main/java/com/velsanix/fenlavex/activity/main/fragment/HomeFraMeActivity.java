/*
 * Shows the user's profile page and routes taps on its rows to other screens. onCreate sets the
 * layout, binds the annotated fields, places a MessageShowFragment in the message_fragment
 * container, and registers messageReceiver, which onDestroy unregisters. Every onResume rereads
 * the login flag and profile values from PreferenceStore and fills in the avatar, name, role badge
 * and city. It then asks a new IntegralPresenter for the points total and attaches this activity
 * as click listener to the rows. The presenter is constructed with this activity, which as
 * ItemSelectCallback shows points in onSelected and errors in onError.
 */
package com.velsanix.fenlavex.activity.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.main.home.MessageActivity;
import com.velsanix.fenlavex.activity.main.home.RedPacketRecordActivity;
import com.velsanix.fenlavex.activity.main.home.SignInRecordActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.WalletFeedbackActivity;
import com.velsanix.fenlavex.activity.main.myself.MyFansActivity;
import com.velsanix.fenlavex.activity.main.myself.MyFocusActivity;
import com.velsanix.fenlavex.activity.main.myself.MyInformationActivity2;
import com.velsanix.fenlavex.activity.main.myself.MySkillActivity;
import com.velsanix.fenlavex.activity.main.myself.RecordMyLifeActivity;
import com.velsanix.fenlavex.activity.main.myself.SetUpActivity;
import com.velsanix.fenlavex.base.AppConstants;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.base.MessageShowFragment;
import de.hdodenhof.circleimageview.CircleImageView;
import com.fenlavex.network.entity.model.LocationModel;

import org.litepal.LitePalApplication;

import unnamed.CommonUtils;
import unnamed.ImageLoader;
import unnamed.IntegralPresenter;
import unnamed.ItemSelectCallback;
import unnamed.JsonUtils;
import unnamed.PreferenceStore;

public class HomeFraMeActivity extends BaseActivity implements View.OnClickListener ,ItemSelectCallback{

    /**
     * Container that addMessageFragment fills; the transaction needs this id to be present in
     * home_fra_me.
     */
    @BindView(R.id.message_fragment)
    FrameLayout message_fragment;

    @BindView(R.id.ll_my_msg)
    LinearLayout ll_my_msg;

    @BindView(R.id.head_img)
    CircleImageView head_img;

    @BindView(R.id.my_information)
    LinearLayout my_information;

    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.tv_integral)
    TextView tv_integral;

    @BindView(R.id.my_fans_ll)
    LinearLayout my_fans_ll;//我的粉丝

    @BindView(R.id.myfocus_ll)
    LinearLayout myfocus_ll;//我的关注

    @BindView(R.id.signin_record_ll)
    LinearLayout signin_record_ll;//签到记录

    @BindView(R.id.red_packet_record_ll)
    LinearLayout red_packet_record_ll;//红包记录

    @BindView(R.id.my_live_record_ll)
    LinearLayout my_live_record_ll;

    @BindView(R.id.my_skill_ll)
    LinearLayout my_skill_ll;//我的技能

    @BindView(R.id.set_up_ll)
    LinearLayout set_up_ll;//设置

    @BindView(R.id.my_score_ll)
    LinearLayout my_score_ll;//我的积分

    @BindView(R.id.personal_data_ll)
    LinearLayout personal_data_ll;

    /**
     * Role badge; only the roleId switch in loadUserInfo changes its image.
     */
    @BindView(R.id.vip)
    ImageView vip;//客户等级

    /**
     * Bound to R.id.address and filled from the stored location JSON.
     */
    @BindView(R.id.address)
    TextView addressTv;//当前城市

    @BindView(R.id.my_feedback_ll)
    LinearLayout mMyFeedbackLl;//发送反馈

    /**
     * Replaced by a new presenter on every resume while logged in, and stays null if no resume in
     * this activity's life found the user logged in.
     */
    private IntegralPresenter personalPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_fra_me);
        // Must follow setContentView, because the @BindView ids are looked up in the layout just
        // set; a missing id throws here.
        ButterKnife.bind(this);
        // The container id must be in home_fra_me, which setContentView has just loaded.
        addMessageFragment();
        // Registered here and unregistered in onDestroy, so the receiver stays live across pauses
        // for the activity's whole life. The action string here must match the one checked in
        // onReceive.
        registerReceiver(messageReceiver, new IntentFilter("com.velsanix.mob.MESSAGE_NOFITY"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile and listeners are refreshed on each resume, so a login or profile change made in
        // another screen shows when the user returns.
        loadUserInfo();
        // Setting the listener again replaces the previous one, so repeated resumes do not stack
        // handlers.
        bindClickListeners();
    }

    private void loadUserInfo() {

        // An absent flag counts as logged out.
        boolean isLogin = PreferenceStore.getInstance().getPreferences().getBoolean("isLogin", false);
        if (isLogin) {
            personalPresenter=new IntegralPresenter(this,this);
            String picUrl = PreferenceStore.getInstance().getPreferences().getString("picUrl", null);
            String userNickName = PreferenceStore.getInstance().getPreferences().getString("userNickName", null);
            // Defaults to "" so the switch below never sees null; switching on a null String would
            // throw NullPointerException.
            String roleId = PreferenceStore.getInstance().getPreferences().getString("roleId", "");
            // 加载头像
            ImageLoader.loadAvatar(LitePalApplication.getContext(),picUrl,head_img);

            // Falls back to userName when the nickname is null or empty. For example, nickname ""
            // and userName "u123" give u123 to emptyToDash.
            if (TextUtils.isEmpty(userNickName)){
                String userName = PreferenceStore.getInstance().getPreferences().getString("userName", null);
                user_name.setText(CommonUtils.emptyToDash(userName));
            }else {
                user_name.setText(CommonUtils.emptyToDash(userNickName));
            }
            // Only "1", "8" and "9" change the badge. Any other id, including the empty default,
            // leaves the previous image in place.
            switch (roleId) {
                case "1":       //普通用户
                    vip.setImageResource(R.mipmap.putong);
                    break;
                case "8":       //经理
                    vip.setImageResource(R.mipmap.jingli);
                    break;
                case "9"://会员
                    vip.setImageResource(R.mipmap.icon_vip_nor);
                    break;
            }
            // The total does not come back as a return value; the label is updated later in
            // onSelected.
            personalPresenter.loadIntegral();
            String positionJson = PreferenceStore.getInstance().getPreferences().getString(AppConstants.CURRENT_POSITION, null);
            // With no stored position, addressTv keeps its text. Otherwise the JSON is parsed into
            // LocationModel and only currentCity is shown.
            if (positionJson != null) {
                LocationModel locationModel = JsonUtils.fromJson2(positionJson, LocationModel.class);
                addressTv.setText(CommonUtils.emptyToDash(locationModel.currentCity));
            }
        } else {
            // Only the name and avatar are reset when logged out; the badge, points and city keep
            // whatever they last showed.
            user_name.setText("未登录");
            head_img.setImageResource(R.drawable.default_myhead);
        }


    }

    /**
     * 在fragment中放置
     */
    private void addMessageFragment() {
        MessageShowFragment f = new MessageShowFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.message_fragment, f).commit();
    }

    private void bindClickListeners() {
        my_information.setOnClickListener(this);
        my_fans_ll.setOnClickListener(this);
        myfocus_ll.setOnClickListener(this);
        set_up_ll.setOnClickListener(this);
        signin_record_ll.setOnClickListener(this);
        my_live_record_ll.setOnClickListener(this);
        my_skill_ll.setOnClickListener(this);
        my_score_ll.setOnClickListener(this);
        red_packet_record_ll.setOnClickListener(this);
        personal_data_ll.setOnClickListener(this);
        ll_my_msg.setOnClickListener(this);
        mMyFeedbackLl.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Read on every tap rather than cached, so a logout made in another screen takes effect at
        // once.
        boolean isLogin = PreferenceStore.getInstance().getPreferences().getBoolean("isLogin", false);
        // Most branches share one shape: open the screen when logged in, otherwise show a toast
        // asking the user to log in. personal_data_ll and my_information both open
        // MyInformationActivity2. A view whose id has no case, such as my_score_ll, does nothing.
        switch (v.getId()) {

            case R.id.personal_data_ll:
                if (isLogin) {
                    MyInformationActivity2.start(this);
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.set_up_ll: //设置
                if (isLogin) {
                    SetUpActivity.open(this);
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.right_rl:
                if (isLogin) {
                    MessageActivity.start(this);
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.my_information:
                if (isLogin) {
                    MyInformationActivity2.start(this);
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.my_fans_ll:
                if (isLogin) {
                    MyFansActivity.start(this);
                } else {
                    showToast("请先登录");
                }
                break;
            // Opens without checking isLogin.
            case R.id.myfocus_ll:
                MyFocusActivity.start(this);
                break;
            case R.id.ll_my_msg://我的消息
                if (isLogin) {
                    MessageActivity.start(this);
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.signin_record_ll://签到记录
                if (isLogin) {
                    SignInRecordActivity.launch(this);
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.red_packet_record_ll: //红包记录
                if (isLogin) {
                    RedPacketRecordActivity.start(this);
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.my_live_record_ll:
                if (isLogin) {
                    RecordMyLifeActivity.open(this);
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.my_skill_ll://我的技能
                if (isLogin) {
                    MySkillActivity.open(this);
                } else {
                    showToast("请先登录");
                }
                break;
            // Also opens without checking isLogin.
            case R.id.my_feedback_ll://我的反馈
                WalletFeedbackActivity.start(this);
                break;
        }
    }

    /**
     * Created by the field initializer, so the same instance exists before onCreate registers it
     * and is the one onDestroy unregisters. Unregistering an instance that was never registered
     * would throw IllegalArgumentException.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.velsanix.mob.MESSAGE_NOFITY")) {

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(messageReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down returns false without calling super.onKeyDown, so this activity does not
        // consume it; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSelected(int integral) {
        // Builds the label by plain concatenation; for example, 120 gives the prefix followed by
        // 120.
        tv_integral.setText("我的积分："+integral);
    }

    @Override
    public void onError(String error) {
        // The message is always shown first. Only the exact text 用户未登录 also opens LoginActivity
        // and closes this screen.
        showToast(error);
        if ("用户未登录".equals(error)){
            LoginActivity.start(this);
            finish();
        }
    }
}
