package com.velsanix.fenlavex.pay;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.PrePay;
import com.velsanix.fenlavex.volley.MyJsonObjectRequest;
import com.velsanix.fenlavex.volley.RequestManager;

import org.json.JSONObject;

/**
 * Starts a WeChat payment for an order: asks pay/toPay.do for the prepay parameters of the
 * logged-in user and the amount, then hands a PayReq to the WeChat app. The result comes back to
 * wxapi.WXPayEntryActivity; without the WeChat app nothing is paid. Needs the Volley queue
 * (callers are BaseActivity1 screens).
 */
public class WXpayUtil {
    private static final String PREPAY_URL = "http://203.0.113.1:8080/ssb-app/pay/toPay.do";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public WXpayUtil(final Activity activity, OrderInfo orderInfo) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(APP_ID);
        String url = PREPAY_URL + "?userName=" + BaseApplication.getInstance().getUserinfo().getPhone()
                + "&money=" + orderInfo.totalamount + "&attach=true";
        RequestManager.addRequest(new MyJsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("status") != 1) {
                    Toast.makeText(activity, response.optString("message", "支付失败"), Toast.LENGTH_SHORT).show();
                    return;
                }
                PrePay prePay = new Gson().fromJson(response.optString("data"), PrePay.class);
                PayReq req = new PayReq();
                req.appId = prePay.appId;
                req.partnerId = prePay.partnerid;
                req.prepayId = prePay.prepayid;
                req.nonceStr = prePay.noncestr;
                req.timeStamp = prePay.timestamp;
                req.sign = prePay.sign;
                req.packageValue = prePay.packageValue;
                if (!api.sendReq(req)) {
                    Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
