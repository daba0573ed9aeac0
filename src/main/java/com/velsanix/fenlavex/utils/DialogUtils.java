/*
 * Creates the app's common dialogs for an activity and returns them without showing them, so
 * callers decide when to show and dismiss each one. The photo sheet is built in code from two
 * buttons that share one listener and are told apart by their ids.
 */
package com.velsanix.fenlavex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.velsanix.fenlavex.R;

/**
 * Builds (does not show) the app's standard dialogs.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * A spinner shown while a request runs; it cannot be cancelled by touching outside.
     */
    public static Dialog getLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // The content is a bare ProgressBar view, so the dialog shows only a spinner, with no
        // text.
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * It has only an OK button with no listener, which simply closes the dialog.
     */
    public static Dialog getNoNetDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("网络不可用，请检查网络设置")
                .setPositiveButton("确定", null)
                .create();
    }

    /**
     * A bottom sheet with "拍照" (R.id.action_sheet_photo_camera_bt) and "从相册中选择"
     * (R.id.action_sheet_photo_album_bt); both buttons call listener.
     */
    public static Dialog getPhotoActionSheet(Activity activity, View.OnClickListener listener) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // The ids come from resources so the shared listener can switch on v.getId() to tell the
        // camera choice from the album choice.
        content.addView(sheetButton(activity, R.id.action_sheet_photo_camera_bt, "拍照", listener));
        content.addView(sheetButton(activity, R.id.action_sheet_photo_album_bt, "从相册中选择", listener));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        // Pinned to the bottom and stretched to full width, the dialog sits like a sheet, and its
        // height follows the two buttons.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private static Button sheetButton(Activity activity, int id, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
