/*
 * Shows the signed-in user's profile header and a menu of rows, each of which opens another
 * screen. onCreateView inflates the layout, binds the views through the generated binder, sets the
 * title, and then fills the avatar, nickname, age and gender from the user held by the
 * application. Between onCreate and onDestroy the fragment also listens on the default EventBus,
 * and each EmptyEvent re-runs the same fill.
 */
package com.velsanix.fenlavex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.CollectedActivity;
import com.velsanix.fenlavex.activity.ControllCenterActivity;
import com.velsanix.fenlavex.activity.FeedBackActivity;
import com.velsanix.fenlavex.activity.InviteActivity;
import com.velsanix.fenlavex.activity.MoneyActivity;
import com.velsanix.fenlavex.activity.MyFansActivity;
import com.velsanix.fenlavex.activity.UserCenterActivity;
import com.velsanix.fenlavex.activity.UserDataBaseActivity;
import com.velsanix.fenlavex.activity.UserProfileActivity;
import com.velsanix.fenlavex.activity.VIPUpgradeActivity;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.base.BaseFragment;
import com.velsanix.fenlavex.model.EmptyEvent;
import com.velsanix.fenlavex.model.UserBean;
import com.velsanix.fenlavex.utils.UIUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment_backup extends BaseFragment {
    /**
     * Kept so that onDestroy unregisters from the same bus instance it registered with.
     */
    private EventBus mEventBus;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the view is not attached here and the root's layout attributes
        // are not resolved against container; the fragment manager adds the returned view itself.
        View rootView = View.inflate(UIUtils.getContext(), R.layout.fragment_my, null);
        // Binding must come before the two init calls, because both dereference the bound fields.
        ButterKnife.bind(this, rootView);
        initTitleBar();
        initViews();
        return rootView;
    }

    private void initViews() {
        // The application must already hold a user: a null result, or a null sex below, throws.
        UserBean userinfo = BaseApplication.getInstance().getUserinfo();
        System.out.println("info:" + userinfo.toString());
        String iconUrl = userinfo.getIconUrl();
        UIUtils.loadImage(getActivity(),iconUrl,mMyCivIcon);
        mMyTvUsername.setText(userinfo.getNickName());
        // Appending an empty string turns the number into text. setText with a bare int would be
        // read as a string resource id, so age 25 shows "25" instead of looking up resource 25.
        mMyTvAge.setText(userinfo.getAge()+"");
        // Only the exact string "1" picks the male icon; "0", "2" or any other value shows the
        // female one.
        mMyIvGender.setImageResource(userinfo.getSex().equals("1")?R.mipmap.male:R.mipmap.female);
    }

    private void initTitleBar() {
        mTitlebar.setTitle(0, "", UIUtils.getString(R.string.me_fragment), 0, "", null, null);
    }

    @OnClick({R.id.my_ll_about_me, R.id.my_ll_recommend, R.id.my_ll_collect, R.id.my_ll_invite, R.id.my_ll_controll, R.id.my_ll_feedback, R.id.my_ll_money, R.id.my_ll_my_identify, R.id.rl_top_qrcode,R.id.my_ll_vip_upgrade,R.id.my_ll_fans})
    public void onclick(View v) {
        // Only the about-me branch uses this shared intent; the other branches build their own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_ll_fans:
                startActivity(new Intent(getActivity(), MyFansActivity.class));
                break;
            case R.id.my_ll_vip_upgrade:
                startActivity(new Intent(getActivity(), VIPUpgradeActivity.class));
                break;
            case R.id.rl_top_qrcode:
                // The QR header and the invite row open the same screen.
                startActivity(new Intent(getActivity(), InviteActivity.class));

                break;
            case R.id.my_ll_about_me:
                // The extra "flag" with value 1 is set only for this target.
                intent.putExtra("flag", 1);
                intent.setClass(getActivity(), UserCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.my_ll_recommend:
                startActivity(new Intent(getActivity(), UserDataBaseActivity.class));
                break;
            case R.id.my_ll_collect:
                startActivity(new Intent(getActivity(), CollectedActivity.class));
                break;
            case R.id.my_ll_invite:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.my_ll_controll:
                startActivity(new Intent(getActivity(), ControllCenterActivity.class));
                break;
            case R.id.my_ll_money:
                startActivity(new Intent(getActivity(), MoneyActivity.class));
                break;
            case R.id.my_ll_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.my_ll_my_identify:
                startActivity(new Intent(getActivity(), UserProfileActivity.class));
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate; without it the bus keeps a reference to
        // this fragment and keeps delivering events to it.
        mEventBus.unregister(this);
    }

    /**
     * With the default thread mode, the handler runs on the thread that posts the event, so the
     * views are updated on that thread.
     */
    @Subscribe
    public void onEvent(EmptyEvent event) {
        initViews();
    }


}
