/*
 * Splash screen that starts loading the service phone number and the display list, then opens
 * MainActivity at once and finishes itself. The isLogin flag read from preferences only switches
 * on the analytics debug mode.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.PreferenceStore;
import unnamed.ServiceInfoLoader;

/**
 * <p>启动页
 *
 */

public class StartActivity extends BaseActivity {

    private ServiceInfoLoader initializer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initializer = new ServiceInfoLoader(this);
        initializer.loadServicePhone();
        initializer.loadDisplayList();
        // false is the default when the flag was never stored, so a fresh install skips debug
        // mode.
        boolean isLogin = PreferenceStore.getInstance().getPreferences().getBoolean("isLogin", false);
        if (isLogin) {
            MobclickAgent.setDebugMode(true);
        }
        MainActivity.start(this);
        // Finishing right after starting MainActivity removes this screen from the back stack, so
        // back from MainActivity does not return here.
        finish();
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, StartActivity.class);
        activity.startActivity(intent);
    }
}
