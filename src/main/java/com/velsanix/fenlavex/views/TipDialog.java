package com.velsanix.fenlavex.views;

import android.app.Dialog;
import android.content.Context;

/**
 * Notice dialog of the recharge screen (which only makes it).
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context);
    }
}
