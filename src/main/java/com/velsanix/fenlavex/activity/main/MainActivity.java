/*
 * Hosts five tab activities in a TabHost, driven by a bottom bar of five layouts. Four of the five
 * bar items switch tabs only when the "isLogin" preference is true; otherwise they open login. The
 * publish item instead opens a dialog over a blurred screenshot. On creation it asks for the
 * missing permissions and starts the location service once fine location is held. It also
 * registers one receiver for location updates and login success. That receiver uploads the stored
 * position and asks whether today's red packet applies. The presenter then drives onCount,
 * onLoaded and onOpenRedPacket. A second back press within two seconds ends the app.
 */
package com.velsanix.fenlavex.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraFindActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraHelpActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraHomeActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraMeActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraReleaseActivity;
import com.velsanix.fenlavex.activity.main.home.RedPacketOpenActivity;
import com.velsanix.fenlavex.base.AppConstants;
import com.velsanix.fenlavex.base.BaseActivityGroups;
import com.velsanix.fenlavex.service.LocationService;
import com.velsanix.fenlavex.views.PublishDialog;
import com.fenlavex.network.entity.model.LocationModel;
import com.fenlavex.network.entity.model.RedPacketModel;
import com.fenlavex.network.entity.request.JudgetodayHongBaoRequest;
import com.fenlavex.network.entity.request.StoragePositionRequest;
import com.fenlavex.network.entity.request.UsertodayHongBaoRequest;

import java.util.ArrayList;
import java.util.List;

import org.litepal.util.LogUtil;

import unnamed.ActivityStack;
import unnamed.JsonUtils;
import unnamed.MainPresenter;
import unnamed.PreferenceStore;
import unnamed.RedPacketCallback;
import unnamed.ScreenBlur;

public class MainActivity extends BaseActivityGroups implements RedPacketCallback {

    private MainPresenter presenter;

    @BindView(R.id.home_ll)
    LinearLayout home_ll;
    @BindView(R.id.help_ll)
    LinearLayout help_ll;
    @BindView(R.id.release_ll)
    LinearLayout release_ll;
    @BindView(R.id.find_ll)
    LinearLayout find_ll;
    @BindView(R.id.me_ll)
    LinearLayout me_ll;
    @BindView(R.id.main_tabhost)
    TabHost mTabHost;

    /**
     * Array positions match the view tags and the tab spec order 0 to 4. This lets selectTab use
     * one index for both the TabHost and the bar.
     */
    private LinearLayout[] tabLayouts;

    /**
     * Starts at 0, so the first selectTab deselects home_ll before selecting the requested item.
     */
    private int currentTab = 0;
    private int pendingCount = 0;


    /**
     * The same receiver instance serves both actions. It reads the position from preferences
     * rather than from the intent. Nothing is sent when no position is stored or the user is not
     * logged in.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.velsanix.mob.CURRENT_POSITION_NOFITY") ||
                    (intent.getAction().equals("com.velsanix.fenlavex.LOGIN_SUCCESS"))) {

                String location = PreferenceStore.getInstance().getPreferences().getString(AppConstants.CURRENT_POSITION, null);
                if (location != null) {
                    // Parses the stored JSON back into the model whose latitude, longitude, city
                    // and address are uploaded below.
                    LocationModel locationModel = JsonUtils.fromJson2(location, LocationModel.class);
                    boolean status = PreferenceStore.getInstance().getPreferences().getBoolean("isLogin", false);
                    if (status) {
                        uploadLocation(locationModel);
                        checkTodayRedPacket();
                    }
                }
            }
        }
    };

    private void checkTodayRedPacket() {
        JudgetodayHongBaoRequest request = new JudgetodayHongBaoRequest();
        // The request carries only the stored userId, which is null if none was saved.
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        presenter.checkTodayRedPacket(request);
    }

    private void uploadLocation(LocationModel model) {
        // Copies the four location fields one to one into the request, with the saved userId.
        StoragePositionRequest request = new StoragePositionRequest();
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.latitude = model.currentLatitude;
        request.longitude = model.currentLongitude;
        request.userCity = model.currentCity;
        request.userAddress = model.currentAddress;
        presenter.reportStoragePosition(request);
    }

    /**
     * Shared by four bar items. The Integer cast relies on the tags set in initTabViews.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            boolean status = PreferenceStore.getInstance().getPreferences().getBoolean("isLogin", false);
            if (status) {
                selectTab((Integer) view.getTag());
            } else {
                toastOnUiThread("您尚未登录");
                LoginActivity.start(MainActivity.this);
            }
        }
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        presenter = new MainPresenter(this, this);

        // initTabViews must run first, because initTabs ends in selectTab, which indexes
        // tabLayouts.
        initTabViews();
        initTabs(0);//默认选中第一个标签
        requestLocationPermissions();
        // One receiver is registered under two filters. The single unregisterReceiver in onDestroy
        // removes both registrations.
        registerReceiver(locationReceiver, new IntentFilter("com.velsanix.mob.CURRENT_POSITION_NOFITY"));
        registerReceiver(locationReceiver, new IntentFilter("com.velsanix.fenlavex.LOGIN_SUCCESS"));
        presenter.checkVersion(this);

        // The push registration id is passed straight to the presenter.
        String id = JPushInterface.getRegistrationID(getApplicationContext());
        presenter.registerPushId(id);
    }

    private void initTabViews() {
        home_ll.setTag(0);
        help_ll.setTag(1);
        release_ll.setTag(2);
        find_ll.setTag(3);
        me_ll.setTag(4);

        home_ll.setOnClickListener(tabClickListener);
        help_ll.setOnClickListener(tabClickListener);
        // Publishing never calls selectTab, so tab 2 is not reached from the bar.
        release_ll.setOnClickListener(new View.OnClickListener() {//发布

            @Override
            public void onClick(View v) {
                boolean status = PreferenceStore.getInstance().getPreferences().getBoolean("isLogin", false);
                if (status) {
                    Bitmap bitmap = ScreenBlur.blurScreen(MainActivity.this);
                    new PublishDialog(MainActivity.this, bitmap);
                } else {
                    LoginActivity.start(MainActivity.this);
                }
            }
        });

        find_ll.setOnClickListener(tabClickListener);
        me_ll.setOnClickListener(tabClickListener);

        tabLayouts = new LinearLayout[]{home_ll, help_ll, release_ll, find_ll, me_ll};
    }

    /**
     * 初始化底部标签页并选中指定标签
     */
    private void initTabs(int index) {
        // Setup with the local activity manager is needed because each tab's content is an Intent
        // that starts an activity. clearAllTabs makes a repeat call rebuild from empty.
        mTabHost.setup(getLocalActivityManager());
        mTabHost.clearAllTabs();
        TabHost.TabSpec spec;
        spec = mTabHost.newTabSpec("0");
        spec.setContent(new Intent(MainActivity.this, HomeFraHomeActivity.class));
        // The indicators are empty views because the visible bar is the set of LinearLayouts.
        spec.setIndicator(new View(MainActivity.this));
        mTabHost.addTab(spec);

        spec = mTabHost.newTabSpec("1");
        spec.setContent(new Intent(MainActivity.this, HomeFraHelpActivity.class));
        spec.setIndicator(new View(MainActivity.this));
        mTabHost.addTab(spec);

        spec = mTabHost.newTabSpec("2");
        spec.setContent(new Intent(MainActivity.this, HomeFraReleaseActivity.class));
        spec.setIndicator(new View(MainActivity.this));
        mTabHost.addTab(spec);

        spec = mTabHost.newTabSpec("3");
        spec.setContent(new Intent(MainActivity.this, HomeFraFindActivity.class));
        spec.setIndicator(new View(MainActivity.this));
        mTabHost.addTab(spec);

        spec = mTabHost.newTabSpec("4");
        spec.setContent(new Intent(MainActivity.this, HomeFraMeActivity.class));
        spec.setIndicator(new View(MainActivity.this));
        mTabHost.addTab(spec);

        selectTab(index);
    }

    /**
     * Example: with currentTab 0 and index 3, tab 3 is shown, home_ll is deselected, find_ll is
     * selected, and currentTab becomes 3. When index equals currentTab, the same view is
     * deselected and reselected, so it stays selected.
     */
    private void selectTab(int index) {
        mTabHost.setCurrentTab(index);
        tabLayouts[currentTab].setSelected(false);
        tabLayouts[index].setSelected(true);
        currentTab = index;
    }

    /**
     * Only permissions not yet granted are requested, under code 9001. If all three are already
     * held, the location service starts at once.
     */
    private void requestLocationPermissions() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 9001);
        } else {
            LocationService.locate(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9001:
                // The service starts whenever fine location is held after the request, whatever
                // happened to the other permissions.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    LocationService.locate(this);// 启动定位服务
                } else {
                    // Without fine location the service is not started, and only a toast reports
                    // the refusal.
                    toastOnUiThread("您拒绝相应权限！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onError(String error) {
        LogUtil.d("MainActivity", error);
    }

    @Override
    public void onMessage(String message) {
        LogUtil.d("MainActivity", message);
    }

    @Override
    public void onWarning(String message) {
        LogUtil.d("MainActivity", message);
    }

    @Override
    public void onCount(int count) {
        // Only a count of exactly 1 shows the red packet dialog. Every other count is ignored.
        switch (count) {
            case 1:
                presenter.showRedPacketDialog(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoaded(RedPacketModel model) {
        // Opens the red packet screen with the model the presenter loaded.
        RedPacketOpenActivity.start(MainActivity.this, model);
    }


    @Override
    public void onInfo(String message) {
    }

    @Override
    public void onOpenRedPacket() {
        // Asks the presenter to open today's packet for the saved userId.
        UsertodayHongBaoRequest request = new UsertodayHongBaoRequest();
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        presenter.openRedPacket(request);
    }

    /*监听返回键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back key-down goes to confirmExit and skips the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private long lastBackPressTime = 0;

    public void confirmExit() {
        // 距上次按返回键超过2秒则提示再按一次，否则关闭所有页面并退出程序
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Every activity on the stack is finished, then System.exit ends the process.
            ActivityStack.getInstance().finishAll();
            this.finish();
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

}
