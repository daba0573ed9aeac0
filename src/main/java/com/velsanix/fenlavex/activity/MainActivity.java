package com.velsanix.fenlavex.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.fragment.HomeFragment;
import com.velsanix.fenlavex.fragment.MyFragment;
import com.velsanix.fenlavex.fragment.NeedFragment;
import com.velsanix.fenlavex.utils.SpUtils;

/**
 * Host of the old tabs: home, needs and me. The bottom bar shows one fragment at a time; each is
 * added the first time its tab is chosen. While it is open, each location fix is kept in the
 * latitude/logtitude preferences, which the home distances and the map read.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private Fragment[] mFragments = {new HomeFragment(), new NeedFragment(), new MyFragment()};
    private Fragment mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.main_tab_home);
        BaseApplication.locationService.registerListener(locationListener);
        BaseApplication.locationService.setLocationOption(BaseApplication.locationService.getDefaultLocationClientOption());
        BaseApplication.locationService.start();
    }

    private final BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation
                    || location.getLocType() == BDLocation.TypeCacheLocation)) {
                SpUtils.putString(MainActivity.this, "latitude", String.valueOf(location.getLatitude()));
                SpUtils.putString(MainActivity.this, "logtitude", String.valueOf(location.getLongitude()));
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.locationService.stop();
        BaseApplication.locationService.unregisterListener(locationListener);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment = mFragments[checkedId == R.id.main_tab_need ? 1 : checkedId == R.id.main_tab_my ? 2 : 0];
        if (fragment == mCurrent) {
            return; // RadioGroup.check reports the same tab twice
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            ft.hide(mCurrent);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.main_container, fragment);
        }
        ft.commit();
        mCurrent = fragment;
    }

    /**
     * The unread messages of all chats (HomeFragment's badge).
     */
    public int getUnreadMsgCountTotal() {
        int total = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            total += conversation.getUnreadMsgCount();
        }
        return total;
    }
}
