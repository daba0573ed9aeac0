/*
 * Recharge screen: the user types an amount, picks one of two pay options and submits. Typed text
 * is mirrored live into a label, and the two checkboxes are kept mutually exclusive by onClick.
 * Submit parses the amount, stores the raw text under "money" in SpUtils, checks that the matching
 * app is installed, starts payment and closes the page three seconds later. When launched with
 * flag "1", init instead reports the stored amount and the "money_upgrade" flag to the server.
 * onRecvData shows the result, and on success posts an EmptyEvent and clears both stored values;
 * the page closes in every case.
 */
package com.velsanix.fenlavex.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.EmptyEvent;
import com.velsanix.fenlavex.utils.JsonUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.SpUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 支付页面
 */
public class PayActivity extends BaseActivity1 {

    @Bind(R.id.last_pay_count_tv)
    TextView            mLastPayCountTv;

    @Bind(R.id.edt_money)
    EditText            mEdtMoney;

    @Bind(R.id.paytype_of_weixin_ck)
    CheckBox            mPaytypeOfWeixinCk;

    @Bind(R.id.paytype_of_weixin)
    LinearLayout        mPaytypeOfWeixin;

    @Bind(R.id.paytype_of_zhifubao_ck)
    CheckBox            mPaytypeOfZhifubaoCk;

    @Bind(R.id.paytype_of_zhifubao)
    LinearLayout        mPaytypeOfZhifubao;

    @Bind(R.id.btn_pay_submit)
    Button              mBtnPaySubmit;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Request type tags passed to post; onRecvData does not read the type, so both replies are
     * handled the same way.
     */
    private static final String RECHAGE = "recharge";
    private static final String AFTER_RECHAGE = "after_rechage";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        initTitleBar();
        // Only the exact string "1" triggers the server report; any other value leaves the page as
        // a plain recharge form.
        String flag = getIntent().getStringExtra("flag");
        // 充值完成后通知服务器
        if (flag.equals("1")) {
            sendDataToServer();
        }
    }

    private void initTitleBar() {
        // Only the left slot is used, with the back drawable and a listener that closes the page;
        // the other icon and text slots are given 0, "" or null.
        mTitleBar.setTitle(
                R.drawable.back_selector,
                "",
                getString(R.string.rechage),
                0,
                "",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                },
                null);
    }

    @Override
    public void setListener() {
        mEdtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows "0"; otherwise the raw text is copied unparsed, so typing
                // "12.5" shows "12.5".
                if (TextUtils.isEmpty(s.toString())) {
                    mLastPayCountTv.setText(0 + "");
                } else {
                    String currentMoney = s.toString();
                    mLastPayCountTv.setText("" + currentMoney);
                }
            }
        });
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s("charge:" + response.toString());

        // optBoolean yields false when "status" is missing or not a boolean, so such a reply
        // counts as failure.
        if (response.optBoolean("status")) {
            //充值成功
            LogUtils.s("response:" + response);
            Toast.makeText(UIUtils.getContext(), "支付成功", Toast.LENGTH_LONG).show();
            EventBus.getDefault().post(new EmptyEvent());
            // Clearing these means a later report from sendDataToServer sends an empty amount and
            // an empty upgrade flag.
            SpUtils.putString(UIUtils.getContext(), "money", "");
            SpUtils.putBoolean(UIUtils.getContext(), "money_upgrade", false);
            finish();
        } else {
            Toast.makeText(UIUtils.getContext(), "充值失败", Toast.LENGTH_LONG).show();
            finish();
        }
        //不管成功不成功 退出到上个页面
    }

    @Override
    @OnClick({R.id.paytype_of_weixin, R.id.paytype_of_zhifubao,
            R.id.paytype_of_weixin_ck, R.id.paytype_of_zhifubao_ck, R.id.btn_pay_submit})
    public void onClick(View v) {
        // Each checkbox and its row share one case, so tapping either one selects the same option.
        switch (v.getId()) {
            case R.id.paytype_of_weixin_ck:
            case R.id.paytype_of_weixin:
                //微信支付
                if (mPaytypeOfZhifubaoCk.isChecked()) {
                    mPaytypeOfZhifubaoCk.setChecked(false);
                }
                if (!mPaytypeOfWeixinCk.isChecked()) {
                    mPaytypeOfWeixinCk.setChecked(true);
                }
                break;
            case R.id.paytype_of_zhifubao_ck:
            case R.id.paytype_of_zhifubao:
                //支付宝支付
                if (mPaytypeOfWeixinCk.isChecked()) {
                    mPaytypeOfWeixinCk.setChecked(false);
                }
                if (!mPaytypeOfZhifubaoCk.isChecked()) {
                    mPaytypeOfZhifubaoCk.setChecked(true);
                }
                break;
            case R.id.btn_pay_submit:

                // 点击支付按钮 去充值

                String money = mEdtMoney.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty and shows the
                // prompt.
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.show(getString(R.string.shuru_jine));
                    return;
                }
                OrderInfo orderInfo = new OrderInfo();
                try {
                    // "12.5" parses to 12.5, while "abc" throws and shows the same prompt as empty
                    // input, and no order is started.
                    orderInfo.totalamount = Double.valueOf(money);
                } catch (NumberFormatException e) {
                    ToastUtil.show(getString(R.string.shuru_jine));
                    return;
                }
                orderInfo.productname = getString(R.string.GRS_tech);
                // The trimmed text is stored exactly as typed; sendDataToServer reads it back
                // under this key after the next flag "1" launch.
                SpUtils.putString(UIUtils.getContext(), "money", money);

                // If neither box is checked, the else branch is taken and the zhifubao path runs.
                if (mPaytypeOfWeixinCk.isChecked()) {
                    if (isWeixinAvilible(this)) {
                        payByWX(handler, orderInfo);
                    } else {
                        ToastUtil.show(getString(R.string.install_wechat));
                        return;
                    }

                } else {
                    if (isZfbAvilible(this)) {
                        payByzfb(handler, orderInfo);
                    } else {
                        ToastUtil.show(getString(R.string.install_zfb));
                        return;
                    }

                }
                // 三秒后关闭页面
                new Handler().postDelayed(new Runnable() {
                    // This timer is only reached when payment was started, because each branch for
                    // a missing app returns first.
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 1, which matches neither case, so no toast is shown.
        int code = intent.getIntExtra("result", 1);
        switch (code) {

            case 0:

                ToastUtil.show("支付成功");

                break;
            case -1:
                ToastUtil.show("支付失败666");
                break;
        }
    }

    /**
     * 向服务器发送充值金额
     */
    private void sendMoneyToserver() {
        // Sends a fixed amount of 1.0 with the RECHAGE tag, not the amount the user typed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", BaseApplication.getInstance().getUserinfo().getPhone());
        params.put("monery", 1.0);
        post("http://203.0.113.10:8080/ssb-app/user/afterCharge.do", params, 0, RECHAGE, true);
    }

    private void payByzfb(Handler handler, OrderInfo orderInfo) {
    }

    private void payByWX(Handler handler, OrderInfo orderInfo) {
        // The new WXpayUtil instance is built from the activity and the order, and no reference to
        // it is kept.
        new WXpayUtil(this, orderInfo);

    }

    /**
     * 检查手机上是否安装了微信
     *
     * @param context
     * @return 是否安装了微信
     */
    public boolean isWeixinAvilible(Context context) {
        // Scans every installed package in order and prints each name, returning true at the first
        // exact package-name match and false if none matches or the list is null.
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
     * 检查手机上是否安装了支付宝
     *
     * @param context
     * @return 是否安装了支付宝
     */
    private boolean isZfbAvilible(Context context) {
        // Same scan as isWeixinAvilible, checking a different package name.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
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

    /**
     * Message codes 8000 and 9000 both close the page; any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 充值成功后
     */
    private void sendDataToServer() {
        // The timestamp is only logged and does not go into the request.
        long currentTime = System.currentTimeMillis();
        LogUtils.s("系统时间" + currentTime);
        HashMap<String, Object> params = new HashMap<>();
        String phoneNumber = BaseApplication.getInstance().getUserinfo().getPhone();
        params.put("userName", phoneNumber);
        // The amount is sent as the stored string, not as a number; after a successful onRecvData
        // it is empty.
        String mm = SpUtils.getString(UIUtils.getContext(), "money");
        params.put("monery", mm);
        boolean upgradeType = SpUtils.getBoolean(UIUtils.getContext(), "money_upgrade", false);
        // The server receives "true" when the stored flag is set and an empty string otherwise,
        // never "false".
        if (upgradeType) {
            params.put("updateAccountType", "true");
        } else {
            params.put("updateAccountType", "");
        }
        // The JSON string is built only for the log line; the request itself is sent from the
        // params map.
        String json = JsonUtils.map2Json(params);
        post("http://203.0.113.10:8080/ssb-app/user/afterCharge.do", params, 0, AFTER_RECHAGE, true);
        LogUtils.s("json:" + json);
    }
}
