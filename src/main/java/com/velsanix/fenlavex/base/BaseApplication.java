/*
 * Process-wide application object. Before onCreate it installs multidex; onCreate then records the
 * main thread and a main-thread Handler, opens the default shared preferences and starts the push,
 * location, map and chat libraries. Static fields expose the context, this instance and a list of
 * activities, which exit() finishes before killing the process. The logged-in user is kept as one
 * preference string: saveUserinfo writes it, and getUserinfo parses it back. isLogin, isHasPhone
 * and getUserId_2 all read that string, so they depend on onCreate having set preference first.
 */
package com.velsanix.fenlavex.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.conf.HXHelper;
import com.velsanix.fenlavex.model.UserBean;
import com.velsanix.fenlavex.service.LocationService;
import com.velsanix.fenlavex.utils.JsonUtils;
import com.velsanix.fenlavex.utils.TextUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BaseApplication extends MultiDexApplication {
    public boolean isFromSplash = true;
    /**
     * Starts empty; this class only hands the map out and never reads or writes it itself.
     */
    private Map<String, String> mProtocolCacheMap = new HashMap<>();

    public Map<String, String> getProtocolCacheMap() {
        return mProtocolCacheMap;
    }

    /**
     * Set in onCreate from the calling thread's id, which is the main thread because the platform
     * runs Application.onCreate there; 0 until then.
     */
    private static int mMainThreadId;

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    /**
     * Created in onCreate with the no-argument constructor, which binds to the current thread's
     * Looper, so anything posted to it runs on the main thread. Null before onCreate.
     */
    private static Handler mMainThreadHandler;

    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    /**
     * Assigned twice in onCreate, both times to the application context; static so code without a
     * Context can reach it.
     */
    public static Context mContext;
    /**
     * Null until onCreate creates it; getShowPicMap returns this same map.
     */
    public static Map<String, Bitmap> showpicmap;

    public static Context getContext() {
        return mContext;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance works for anything the later init steps call.
        mInstance = this;
        showpicmap = new HashMap<String, Bitmap>();
        BaseApplication.mContext = getCon();
        initCustomLogin();
        initCrashHandler();
        mContext = this.getApplicationContext();
        mMainThreadId = android.os.Process.myTid();
        mMainThreadHandler = new Handler();
        // Must be set before saveUserinfo, getUserinfo, isLogin or clearUserinfo run, since each
        // dereferences it.
        preference = PreferenceManager.getDefaultSharedPreferences(this);
        initUmentSDK();
        //极光推送
        JPushInterface.init(this.getContext());

        //百度定位
        initBaiduSdk();
        HXHelper.getInstance().init(this);
        EMOptions options = new EMOptions();
        // 自动接受好友邀请
        options.setAcceptInvitationAlways(true);
        //设置自动登录
        options.setAutoLogin(false);

        options.setGCMNumber("YOUR_GCM_SENDER_ID");
        options.setHuaweiPushAppId("YOUR_HUAWEI_PUSH_APP_ID");
        EaseUI.getInstance().init(this, options);
    }

    private void initBaiduSdk() {
        // Fills the static locationService and the private vibrator; the map SDK is given the
        // application context rather than an activity.
        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext()
                .getSystemService(VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());
    }

    private void initUmentSDK() {
    }

    public Context getCon() {
        return getApplicationContext();
    }

    public static Map<String, Bitmap> getShowPicMap() {
        return showpicmap;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time the
        // libraries initialise.
        MultiDex.install(this);
    }


    void initCustomLogin() {
    }


    public void initCrashHandler() {

    }

    public SharedPreferences preference;
    public static String PRFERENCE_USER_INFO = "user_info";

    /**
     * Finishes each activity in allActivity in list order, reports the kill to the analytics
     * library, then ends the process. The analytics call must come first because nothing runs
     * after killProcess.
     */
    public void exit() {
        for (int i = 0; i < allActivity.size(); i++) {
            Activity activity = allActivity.get(i);
            activity.finish();
        }
        MobclickAgent.onKillProcess(getContext());
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Shared registry of activities: BaseFragment1.onCreate adds its host here, and exit()
     * finishes each entry.
     */
    public static List<Activity> allActivity = new LinkedList<Activity>();
    public static BaseApplication mInstance = null;


    public static BaseApplication getInstance() {
        return mInstance;
    }

    public static boolean POST_FAILED = false;
    public static LocationService locationService;
    private Vibrator mVibrator;

    /**
     * Stores value.toString() under PRFERENCE_USER_INFO. getUserinfo can only restore it if that
     * text is something JsonUtils.fromJson maps back to UserBean. commit() writes synchronously,
     * blocking the caller until the write ends.
     */
    public void saveUserinfo(UserBean value) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(PRFERENCE_USER_INFO, value.toString());
        editor.commit();
    }


    /**
     * Parses the stored string on every call and returns a new UserBean each time, so callers
     * needing several fields should keep the result.
     */
    public UserBean getUserinfo() {
        String userinfo = preference.getString(PRFERENCE_USER_INFO, "");
        return JsonUtils.fromJson(userinfo, UserBean.class);
    }

    /**
     * Looks only at whether TextUtil.isEmpty accepts the stored text; the text is not parsed here.
     */
    public boolean isLogin() {
        String userinfo = preference.getString(PRFERENCE_USER_INFO, "");
        if (TextUtil.isEmpty(userinfo)) {
            return false;
        } else {
            return true;
        }
    }

    //判断是否填写了手机号码
    public boolean isHasPhone() {
        UserBean bean = getUserinfo();
        if (TextUtil.isEmpty(bean.getPhone())) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Writes the same default text that the reads fall back to, so a cleared entry reads exactly
     * like one never saved.
     */
    public void clearUserinfo() {
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(PRFERENCE_USER_INFO, "");
        editor.commit();
    }

    public String getUserId_2() {
        // String concatenation turns the id into text, e.g. an id of 42 becomes "42". The stored
        // user is reparsed on each call.
        return "" + getUserinfo().getUserId();
    }

    public void startLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), LoginActivity.class);
        // Needed because the intent is started from the application context, which has no task of
        // its own; without the flag startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("flag", true);
        getApplicationContext().startActivity(intent);
    }

}
