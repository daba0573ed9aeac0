/*
 * Builds an AlertDialog with a fixed message and two buttons. The positive button calls the
 * OnConfirmListener, and the negative one only closes the dialog.
 */
package com.velsanix.fenlavex.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Offers a membership upgrade after a recharge; confirming tells the listener.
 */
public class UpgradeDialog extends AlertDialog {

    private OnConfirmListener listener;

    public UpgradeDialog(Context context) {
        super(context);
        setMessage("充值成功，是否升级会员？");
        setButton(BUTTON_POSITIVE, "去升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // listener is used without a null check, so setOnConfirmListener must be called
                // before the positive button can be pressed.
                listener.onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
