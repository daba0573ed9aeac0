package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Asks WeChat to sign the user in (to bind the WeChat account). WeChat answers in the app's
 * WXEntryActivity; without the WeChat app there is no answer, so the user is told WeChat is
 * missing.
 */
public class WeChatAuth {
    private static final String APP_ID = "YOUR_WX_APP_ID";

    private final Activity activity;
    private final IWXAPI api;

    private WeChatAuth(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
    }

    public static WeChatAuth getInstance(Activity activity) {
        return new WeChatAuth(activity);
    }

    public void login() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "没有安装微信客户端,请下载", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "fenlavex_bind";
        api.sendReq(req);
    }
}
