/*
 * Sets up the application process. It keeps a static instance and initialises LitePal in every
 * process. EaseUI and JPush (in debug mode) are set up only when the current process name equals
 * the package name. MultiDex is installed when the base context attaches.
 */
package com.velsanix.fenlavex;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.easeui.EaseUI;
import com.fenlavex.network.BaseApp;

import org.litepal.LitePal;

import unnamed.CommonUtils;

public class MyApplication extends BaseApp {
  private static MyApplication instance;

  public static MyApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    LitePal.initialize(instance);
    // A null process name, or one that differs from the package name, stops initialisation here.
    String processAppName = CommonUtils.getProcessName(android.os.Process.myPid());
    if (processAppName == null || !processAppName.equalsIgnoreCase(instance.getPackageName())) {
      return;
    }
    EaseUI.getInstance().init(this, null);
    JPushInterface.setDebugMode(true);
    JPushInterface.init(this);
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }
}
