/*
 * Keeps the application context and a Handler in static fields, set in onCreate, so code without
 * its own Context can reach them.
 */
package com.fenlavex.network;

import com.velsanix.fenlavex.base.BaseApplication;
import android.content.Context;
import android.os.Handler;

public class BaseApp extends BaseApplication {
    private static Context context;
    private static Handler handler;
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        //获取handler
        handler = new Handler();
    }


    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return handler;
    }
}
