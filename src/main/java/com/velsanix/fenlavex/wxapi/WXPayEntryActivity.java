/*
 * Receives WeChat Pay results: the SDK hands the launching intent, and any later intent, to
 * onResp. On success it broadcasts a recharge-success action and opens the success screen; on
 * failure it opens the failure screen and shows a toast; on cancel it only shows a toast.
 */
package com.velsanix.fenlavex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.PaymentFailActivity;
import com.velsanix.fenlavex.activity.main.home.PaymentSuccessActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.Logger;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Parses the intent WeChat started this activity with; onReq or onResp are called back
        // from here.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current after the activity is reused, before the new intent
        // is parsed.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
        Logger.logError("req"+baseReq.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.logError("onPayFinish, errCode = " + resp.errCode);
        // Only payment responses are handled; other response types leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode){
                // In the WeChat SDK's error codes, 0 is success, -1 a general error and -2 a user
                // cancel.
                case 0:
                    sendBroadcast(new Intent("com.velsanix.fenlavex.RECHARGE_SUCCESS"));
                    PaymentSuccessActivity.start(this, "支付成功");
                    finish();
                    break;
                case -1:
                    PaymentFailActivity.start(WXPayEntryActivity.this, "支付失败");
                    Toast.makeText(WXPayEntryActivity.this,"支付失败",Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case -2:
                    Toast.makeText(WXPayEntryActivity.this,"取消支付",Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                // Any other code leaves the activity open and shows no message.
                default:
                    break;
            }
        }
    }
}
