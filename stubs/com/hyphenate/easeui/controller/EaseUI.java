// Stand-in for com.hyphenate.easeui.controller.EaseUI (the older EaseUI kit's package): its
// set-up. The in-process IM (com.hyphenate.chat stand-in) needs none.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, EMOptions options) {
        return true;
    }
}
