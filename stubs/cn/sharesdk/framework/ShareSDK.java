// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK 2.x): there is no share service here.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
