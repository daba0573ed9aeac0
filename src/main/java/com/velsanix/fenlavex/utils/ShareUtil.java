/*
 * Opens the ShareSDK one-key share dialog for the logged-in user, with fixed title, text, image
 * and comment and a link that carries the user's id. User info must already be set on the
 * application, because the id is read first.
 */
package com.velsanix.fenlavex.utils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.UserBean;

public class ShareUtil {


    public static void share() {
        UserBean userBean = BaseApplication.getInstance().getUserinfo();
        int id = userBean.getUserId();
        String targetUrl = "http://share.example/login/index/index.html?userId=" + id;
        // The SDK is set up with the app-wide context before the share object is built and shown.
        ShareSDK.initSDK(UIUtils.getContext());
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("实事帮注册分享");
        oks.setTitleUrl(targetUrl);
        oks.setText("嘿嘿! 阿里爸爸50元都不给, 实事帮给你");
        oks.setImageUrl("http://assets.example/logo.png");
        oks.setUrl(targetUrl);
        oks.setComment("实事帮");
        oks.setSite(UIUtils.getString(R.string.app_name));
        oks.setSiteUrl(targetUrl);

        // 启动分享GUI
        oks.show(UIUtils.getContext());
    }
}
