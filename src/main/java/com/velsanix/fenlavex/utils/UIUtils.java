package com.velsanix.fenlavex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenlavex.network.BaseApp;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * UI helpers over the application context: resources, dp conversion and image loading.
 */
public final class UIUtils {
    private UIUtils() {
    }

    /**
     * The application context (set by the running Application, MyApplication extends BaseApp).
     */
    public static Context getContext() {
        return BaseApp.getContext();
    }

    public static String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    public static int getColor(int colorResId) {
        return getContext().getResources().getColor(colorResId);
    }

    public static int dip2px(int dp) {
        return dp2px(getContext(), dp);
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Loads the picture at url into the view; an empty url leaves the view as it is.
     */
    public static void loadImage(Context context, String url, ImageView target) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).into(target);
        }
    }

    /**
     * Twenty placeholder rows ("item 1" ...) for list screens without data.
     */
    public static List<String> getTestData() {
        List<String> data = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            data.add("item " + i);
        }
        return data;
    }
}
