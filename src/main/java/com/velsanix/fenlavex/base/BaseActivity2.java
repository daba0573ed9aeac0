/*
 * Base AppCompat activity that pushes each instance onto ActivityStack on creation and removes it
 * on destroy. A relaunch that arrives through onNewIntent brings it to the front. It hides the
 * soft keyboard when a touch-down reaches the activity unhandled, and offers a short toast that
 * can be requested from any thread.
 */
package com.velsanix.fenlavex.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import unnamed.ActivityStack;

/**
 * 提供的功能:
 * <ul>
 * <li>屏蔽软键盘</li>
 * </ul>
 */
public class BaseActivity2 extends AppCompatActivity {
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    // 如果该activity已经启动,再次启动动作的时候,会调用此处
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the class name rather than the instance to ActivityStack.
        ActivityStack.getInstance().bringToFront(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the stack entry is removed only once the framework
        // teardown has finished.
        ActivityStack.getInstance().finishActivity(this);
    }

    // 在UIThread上显示Toast。
    public void toastOnUiThread(final String message) {
        // runOnUiThread runs the toast at once on the UI thread and posts it from other threads.
        runOnUiThread(new Runnable() {
            public void run() {
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    private void showToast(String msg, int time) {
        Toast.makeText(this, msg, time).show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on ACTION_DOWN, so a gesture hides the keyboard once. The checks skip the call
        // when no view has focus or the focused view has no window token.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
