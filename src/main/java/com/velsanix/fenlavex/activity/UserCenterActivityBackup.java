/*
 * Shows a user center built only from local data. onCreate sets the status bar, inflates the
 * shared activity_user_center layout and binds the views. It then fills the title with the cached
 * nickname, the location from a stored preference string and the avatar from the cached icon URL.
 * The activity registers on the default EventBus, and each EmptyEvent reloads the avatar from the
 * cached user. onDestroy unregisters it from the bus.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.EmptyEvent;
import com.velsanix.fenlavex.model.UserBean;
import com.velsanix.fenlavex.utils.SpUtils;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserCenterActivityBackup extends BaseActivity {


    @Bind(R.id.my_tv_location)
    TextView mMyTvLocation;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.my_user_icon)
    CircleImageView mMyUserIcon;

    private UserBean mUserinfo;

    private EventBus mEventBus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, 0);
        setContentView(R.layout.activity_user_center);
        // Binding must come before initTitleBar, initData and initViews, which all use bound
        // fields. mUserinfo must also be set before initTitleBar reads the nickname.
        ButterKnife.bind(this);
        mUserinfo = BaseApplication.getInstance().getUserinfo();
        initTitleBar();
        mEventBus = EventBus.getDefault();
        // This registration pairs with the unregister in onDestroy, so events stop reaching the
        // activity once it is destroyed.
        mEventBus.register(this);
        initData();
        initViews();
    }

    private void initViews(){
        String iconUrl = mUserinfo.getIconUrl();
        UIUtils.loadImage(this, iconUrl, mMyUserIcon);
    }

    private void initData() {
        String location = SpUtils.getString(this, "location_info");
        mMyTvLocation.setText(location);
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.drawable.back_selector, "", mUserinfo.getNickName(),
                0, "",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
    }

    @OnClick(R.id.user_center_rl_mypicture)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_center_rl_mypicture:
                // Unlike the main user center, this opens the album without a "user_id" extra.
                startActivity(new Intent(this, MyPictureActivivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEventBus.unregister(this);
    }

    /**
     * With EventBus's default posting thread mode, this runs on the thread that posted the event.
     * Because initViews touches a view, the event should be posted from the main thread.
     */
    @Subscribe
    public void onEvent(EmptyEvent event) {
        initViews();
    }
}
