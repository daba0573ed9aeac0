/*
 * Every field is filled when an instance is built: a fixed platform, a version such as
 * v2.1_Android when getVersion gives 2.1, brand and model joined by a space, and the saved mobile
 * and user id, empty if unsaved.
 */
package com.fenlavex.network.entity.model;

import android.os.Build;

import com.fenlavex.network.BaseApp;

import unnamed.AppPreferences;
import unnamed.AppUtils;

public class ClientHeaderBean extends GsonConvert {
    public String platform = "android";
    public String version = "v"+ AppUtils.getVersion(BaseApp.getContext())+"_Android";
    public String deviceInfo = Build.BRAND+" "+Build.MODEL;
    public String mobile = AppPreferences.getInstance().getPreferences().getString("mobile","");
    public String userId = AppPreferences.getInstance().getPreferences().getString("userid","");
}
