package com.velsanix.fenlavex.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Base of the newer screens: BaseActivity2's stack and keyboard handling plus the toast helpers.
 * Subclasses call setContentView and ButterKnife.bind themselves.
 */
public class BaseActivity extends BaseActivity2 {
    /**
     * The screen in the foreground (set in onCreate and onResume), used by adapters to start
     * screens.
     */
    public static Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mContext == this) {
            mContext = null;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Server or validation message; nothing is shown for a null or empty one.
     */
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    public void showError(String msg) {
        showMessage(msg);
    }

    public void showErrorTip(String msg) {
        showMessage(msg);
    }

    public void showSuccessTip(String msg) {
        showMessage(msg);
    }

    /**
     * The trimmed text of the EditText with this id.
     */
    public String getEditValue(int viewId) {
        return ((EditText) findViewById(viewId)).getText().toString().trim();
    }
}
