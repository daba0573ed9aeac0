package com.velsanix.fenlavex.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Shows the red-packet view in a dialog with a transparent frame; the caller keeps dialog to
 * dismiss it.
 */
public class RedPacketDialogBuilder {

    public AlertDialog dialog;

    public RedPacketDialogBuilder(Activity activity, View contentView) {
        dialog = new AlertDialog.Builder(activity).setView(contentView).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
