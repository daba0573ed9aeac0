// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu Map SDK): there is no map service to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
