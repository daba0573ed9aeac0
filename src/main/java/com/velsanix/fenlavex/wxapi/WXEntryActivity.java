/*
 * Receives WeChat's answers through the open SDK, which dispatches each incoming intent to onReq
 * or onResp. A successful sign-in runs two requests in order, token first, then user info with
 * that token, and only the second answer opens the next screen and closes this activity. A denied
 * or cancelled sign-in closes it at once with a toast.
 */
package com.velsanix.fenlavex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.AccessTokenModel;
import com.fenlavex.network.entity.model.GetWXUserinfoRequest;
import com.fenlavex.network.entity.model.WXUserinfoModel;
import com.fenlavex.network.entity.request.GetAccessTokenRequest;
import com.fenlavex.network.entity.request.PinlessWeixinRequest;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velsanix.fenlavex.activity.main.home.mywallet.NewInputCodeActivity;

import unnamed.ApiCallback;
import unnamed.ApiSubscriber;
import unnamed.Logger;

/**
 * Receives WeChat's answer to the sign-in request of unnamed.WeChatAuth (binding WeChat): the code
 * is turned into an access token, the token into the user's WeChat info, and the SMS check of the
 * binding opens with them.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK handle must exist before handleIntent, which passes the launching intent's
        // request or response to this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest intent instead of the one that
        // first started the activity; the SDK then reads this new one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.logError("req" + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.logError("onAuthFinish, errCode = " + resp.errCode);
        // Only sign-in answers are handled; other response types, and error codes other than the
        // three below, leave the activity open and unchanged.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // For a sign-in response the SDK delivers a SendAuth.Resp, whose code starts
                    // the token exchange.
                    fetchAccessToken(((SendAuth.Resp) resp).code);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "拒绝授权", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "取消授权", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    private void fetchAccessToken(String code) {
        GetAccessTokenRequest request = new GetAccessTokenRequest();
        request.appid = "YOUR_WX_APP_ID";
        request.secret = "YOUR_WX_APP_SECRET";
        request.code = code;
        // The standard OAuth 2.0 grant type for exchanging an authorization code for a token.
        request.grant_type = "authorization_code";
        ApiManager.getInstance().fetchWxAccessToken(request, new ApiSubscriber<>(new ApiCallback<AccessTokenModel>() {
            @Override
            public void onResult(AccessTokenModel token) {
                // ApiSubscriber hands on any decoded body, so the next step runs with whatever the
                // token answer holds; a request that fails before a body arrives only shows a
                // toast and ends the chain here.
                fetchUserInfo(token);
            }
        }, this));
    }

    private void fetchUserInfo(AccessTokenModel token) {
        GetWXUserinfoRequest request = new GetWXUserinfoRequest();
        // The info request needs both the token and the openid that came with it.
        request.access_token = token.access_token;
        request.openid = token.openid;
        ApiManager.getInstance().fetchWxUserInfo(request, new ApiSubscriber<>(new ApiCallback<WXUserinfoModel>() {
            @Override
            public void onResult(WXUserinfoModel user) {
                PinlessWeixinRequest bind = new PinlessWeixinRequest();
                bind.openid = user.openid;
                // The WeChat nickname fills wxid of the binding request.
                bind.wxid = user.nickname;
                NewInputCodeActivity.startForBindWx(WXEntryActivity.this, 2, bind);
                // Finished only after the next screen is started, so going back does not return to
                // this activity.
                finish();
            }
        }, this));
    }
}
