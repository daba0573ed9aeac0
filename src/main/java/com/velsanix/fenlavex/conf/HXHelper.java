package com.velsanix.fenlavex.conf;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;

/**
 * Sets up the chat SDK once per process.
 */
public class HXHelper {
    private static final HXHelper instance = new HXHelper();
    private Context appContext;

    private HXHelper() {
    }

    public static HXHelper getInstance() {
        return instance;
    }

    /**
     * Initialises EaseUI with default options; later calls do nothing.
     */
    public synchronized void init(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext();
        EaseUI.getInstance().init(appContext, new EMOptions());
    }
}
