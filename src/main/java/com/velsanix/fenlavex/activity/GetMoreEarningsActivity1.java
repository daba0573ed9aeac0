/*
 * A screen for choosing an upgrade tier (100 or 10000) and a payment method, then starting
 * payment. Tapping a tier or method row checks one box and unchecks its partner, and the tier also
 * sets the amount text. Tapping the submit view stores the amount and an upgrade flag in shared
 * preferences and asks the server for a prepay record. It then checks that the chosen payment app
 * is installed. The server reply reaches onRecvData, which parses it into mPrePay and sends a
 * WeChat PayReq through mApi. The screen closes on a PayEvent from EventBus, or when handler
 * receives code 8000 or 9000.
 */
package com.velsanix.fenlavex.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.PayEvent;
import com.velsanix.fenlavex.model.PrePay;
import com.velsanix.fenlavex.pay.OrderInfo;
import com.velsanix.fenlavex.pay.WXpayUtil;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.SpUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class GetMoreEarningsActivity1 extends BaseActivity1 {
    @Bind(R.id.titlebar)
    TitleBar mTitlebar;
    @Bind(R.id.gme_ll_vip_100)
    LinearLayout mLlVip100;
    @Bind(R.id.gme_ll_manger_10000)
    LinearLayout mLlManger10000;
    @Bind(R.id.gme_ck_of_vip)
    CheckBox mCkOfVip;
    @Bind(R.id.gme_ck_of_manger)
    CheckBox mCkOfManger;
    @Bind(R.id.gme_tv_money)
    TextView mTvMoney;
    @Bind(R.id.gme_paytype_of_weixin_ck)
    CheckBox mCkWechatPay;
    @Bind(R.id.gme_paytype_of_zhifubao_ck)
    CheckBox mCkAliPay;
    @Bind(R.id.gme_ll_of_alipay)
    LinearLayout mLlAliPay;
    @Bind(R.id.gme_ll_of_wechatpay)
    LinearLayout mLlWechatPay;
    @Bind(R.id.tv_get_more_earnings)
    TextView mTvGetMoreEarnings;
    /**
     * Closes the screen for result codes 8000 and 9000 and ignores any other code; it is the
     * handler passed to payByzfb.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // payment result codes
            switch (msg.what) {
                case 8000:
                    finish();
                    break;
                case 9000:

                    finish();
                    break;
            }
        }
    };
    /**
     * Registered in init and unregistered in onDestroy, so onEvent receives PayEvents only while
     * the screen exists.
     */
    private EventBus mEventBus;
    /**
     * Passed as the request type, but onRecvData does not check the type it receives.
     */
    private static final String GET_PREPAY_ID = "get_prepryId";
    private static final String GET_PREPAY_ID_URL = "http://203.0.113.1:8080/ssb-app/pay/toPay.do";


    @Override
    public int getLayoutId() {
        return R.layout.activity_get_more_earnings;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        // Only status 1 goes on to payment; any other status is dropped without a message. The
        // "data" field must hold the JSON for PrePay.
        if (response.optInt("status") == 1) {
            LogUtils.s("charge:" + response.toString());
            mPrePay = new Gson().fromJson(response.optString("data"), PrePay.class);
            sendPayRequest();
        }

    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        // mApi must be created here before any server reply arrives, because sendPayRequest calls
        // it without a null check.
        mApi = WXAPIFactory.createWXAPI(this, null);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        mTitlebar.setTitle(R.drawable.back_selector, "", "会员升级", 0, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        // The intent must carry "roleId"; if the extra is missing, equals throws. For role "9" the
        // 100 tier is hidden and 10000 is preselected.
        if (getIntent().getStringExtra("roleId").equals("9")) {
            mLlVip100.setVisibility(View.GONE);
            mCkOfManger.setChecked(true);
            mTvMoney.setText("10000");
        } else {
            mLlVip100.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setListener() {
        mLlVip100.setOnClickListener(this);
        mLlManger10000.setOnClickListener(this);
        mLlAliPay.setOnClickListener(this);
        mLlWechatPay.setOnClickListener(this);
        mTvGetMoreEarnings.setOnClickListener(this);
    }

    /**
     * Each pair of rows acts like a radio group: tapping one row checks its own box and clears the
     * other box in the pair.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gme_ll_vip_100:
                mCkOfVip.setChecked(true);
                mCkOfManger.setChecked(false);
                mTvMoney.setText("100");
                break;
            case R.id.gme_ll_manger_10000:
                mCkOfVip.setChecked(false);
                mCkOfManger.setChecked(true);
                mTvMoney.setText("10000");
                break;
            case R.id.gme_ll_of_wechatpay:
                mCkAliPay.setChecked(false);
                mCkWechatPay.setChecked(true);
                break;
            case R.id.gme_ll_of_alipay:
                mCkAliPay.setChecked(true);
                mCkWechatPay.setChecked(false);
                break;
            case R.id.tv_get_more_earnings:
                // The amount comes from the displayed text, so "10000" becomes 10000.0;
                // non-numeric text would make Double.valueOf throw before anything is stored or
                // sent.
                String money = mTvMoney.getText().toString().trim();
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.totalamount = Double.valueOf(money);
                orderInfo.productname = getString(R.string.GRS_tech);
                //设置该标识，判断是否是升级
                SpUtils.putString(UIUtils.getContext(), "money", money);
                // Both values are written before the request, so any code that later reads "money"
                // and "money_upgrade" sees this purchase even if the payment never completes.
                SpUtils.putBoolean(UIUtils.getContext(), "money_upgrade", true);
                // The prepay request goes out before the method is checked, and for either method;
                // its reply always leads to a WeChat PayReq through onRecvData.
                sendPrePayIdRequest(money);
                // If WeChat is chosen but not installed, only a toast is shown. Any state with
                // WeChat unchecked, including neither box checked, takes the Alipay branch.
                if (mCkWechatPay.isChecked()) {
                    if (!isWeixinAvilible(this)) {
                        ToastUtil.show(getString(R.string.install_wechat));
                    }
                } else {

                    if (!isZfbAvilible(this)) {
                        ToastUtil.show(getString(R.string.install_zfb));
                    } else {
                        payByzfb(handler, orderInfo);
                    }
                }

                break;
        }
    }

    /**
     * Builds the request from the user's phone (turned into a String by + "") and the amount. The
     * built URL is only logged, while request receives the base URL and the params map separately.
     */
    private void sendPrePayIdRequest(String money) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userName", BaseApplication.getInstance().getUserinfo().getPhone() + "");
        params.put("money", money);
        params.put("attach", "true");
        String path = builderUrl(GET_PREPAY_ID_URL, params);
        LogUtils.s("path:" + path);
        request(GET_PREPAY_ID_URL, params, 0, GET_PREPAY_ID, true);
    }

    private PrePay mPrePay;
    private IWXAPI mApi;

    /**
     * Copies the server's prepay fields one to one into the PayReq. It needs mPrePay to be set
     * first, which onRecvData does just before calling it.
     */
    public void sendPayRequest() {
        PayReq req = new PayReq();
        LogUtils.e("支付参数:" + mPrePay.toString());
        req.appId = mPrePay.appId;
        req.partnerId = mPrePay.partnerid;
        req.prepayId = mPrePay.prepayid;
        req.nonceStr = mPrePay.noncestr;
        req.timeStamp = mPrePay.timestamp;
        req.sign = mPrePay.sign;
        req.packageValue = mPrePay.packageValue;
        mApi.sendReq(req);
    }

    private void payByzfb(final Handler handler, OrderInfo order) {
    }

    private void payByWX(final Handler handler, OrderInfo order) {
        WXpayUtil wXpayUtil = new WXpayUtil(this, order);
    }

    /**
     * Scans every installed package for the WeChat package name and returns true at the first
     * match. A null list or no match gives false; each name scanned is printed.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                System.out.println(pinfo.get(i).packageName);
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The same linear scan as isWeixinAvilible, matching the Alipay package name instead.
     */
    private boolean isZfbAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                System.out.println(pinfo.get(i).packageName);
                if (pn.equals("com.alipay.android.app")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEventBus.unregister(this);
    }

    /**
     * Any PayEvent closes the screen and posts the String "update" so other subscribers can
     * refresh.
     */
    @Subscribe
    public void onEvent(PayEvent event) {
        finish();
        LogUtils.s("pay1Activity onEvent 关闭当前页面");
        mEventBus.post("update");
    }
}
