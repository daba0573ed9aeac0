// Stand-in for com.hyphenate.easeui.EaseUI (Hyphenate EaseUI kit): its set-up. The in-process IM
// (com.hyphenate.chat stand-in) needs none.
package com.hyphenate.easeui;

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
