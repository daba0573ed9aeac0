/*
 * Shows short toasts with text or a string resource, using either a given context or the app-wide
 * context from UIUtils.getContext.
 */
package com.velsanix.fenlavex.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    public static void show(String content) {
        Toast.makeText(UIUtils.getContext(), content, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context containingContext, int resId) {
        Toast.makeText(containingContext, resId, Toast.LENGTH_SHORT).show();
    }
}
