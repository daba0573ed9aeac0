/*
 * Lets a user pick an upgrade tier and a payment method, then start the payment. The amount lives
 * only in the text of mTvMoney, which the tier rows rewrite, and the pay action parses it from
 * there. Before checking which payment app is present, the pay action records the amount and an
 * upgrade flag in shared preferences. When the chosen app is installed, the activity closes itself
 * three seconds later; otherwise it shows an install message and stays open. The field handler
 * finishes the screen when it receives message 9000 or 8000, and it is the one handed to payByzfb.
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

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.pay.OrderInfo;
import com.velsanix.fenlavex.pay.WXpayUtil;
import com.velsanix.fenlavex.utils.SpUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.List;

import org.json.JSONObject;

/**
 * 提升角色界面。
 */
public class GetMoreEarningsActivity extends BaseActivity1  {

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


    @Override
    public int getLayoutId() {
        return R.layout.activity_get_more_earnings;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {

    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);

    }

    @Override
    public void init() {
        // The left icon's listener closes the screen; the title text is fixed here rather than
        // read from resources.
        mTitlebar.setTitle(R.drawable.back_selector, "", "会员升级", 0, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

        // A roleId of "9" hides the 100 option and preselects the 10000 tier with its amount, so
        // only that tier can be chosen.
        String roleId = getIntent().getStringExtra("roleId");
        if (roleId.equals("9")) {
            mLlVip100.setVisibility(View.GONE);
            mCkOfManger.setChecked(true);
            mTvMoney.setText("10000");
        } else {
            mLlVip100.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {

        // The activity itself is the listener for all five views; onClick dispatches on the view
        // id.
        mLlVip100.setOnClickListener(this);
        mLlManger10000.setOnClickListener(this);
        mLlAliPay.setOnClickListener(this);
        mLlWechatPay.setOnClickListener(this);
        mTvGetMoreEarnings.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews also calls ButterKnife.bind; each call assigns the same fields again.
        ButterKnife.bind(this);
    }



    @Override
    public void onClick(View v) {
        // The tier rows and the payment rows each toggle their two checkboxes as a pair, so the
        // two in a pair are never checked together by these clicks.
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
                //从这里支付
                String money = mTvMoney.getText().toString().trim();
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.totalamount = Double.valueOf(money);
                orderInfo.productname = getString(R.string.GRS_tech);
                // These preferences are written before the installed-app check, so they are set
                // even when the user is told to install an app.
                SpUtils.putString(UIUtils.getContext(), "money", money);
                SpUtils.putBoolean(UIUtils.getContext(), "money_upgrade", true);

                // Only a checked WeChat box selects WeChat; any other state, including neither box
                // checked, takes the Alipay branch.
                if (mCkWechatPay.isChecked()) {
                    if (!isWeixinAvilible(this)) {
                        ToastUtil.show(getString(R.string.install_wechat));
                        break;
                    }
                } else {

                    if (isZfbAvilible(GetMoreEarningsActivity.this)) {
                        // At this point handler names the field declared below, because the local
                        // handler's scope starts only at its declaration.
                        payByzfb(handler, orderInfo);

                    } else {
                        ToastUtil.show(getString(R.string.install_zfb));
                        break;
                    }
                }

                // This local handler shadows the field. It is reached only when the chosen app was
                // found, because each failure path breaks out first.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);

                break;
        }
    }

    private void payByzfb(Handler handler, OrderInfo orderInfo) {


    }

    private void payByWX(Handler handler, OrderInfo orderInfo) {
        WXpayUtil WXpay = new WXpayUtil(this,orderInfo);

    }


    /**
     * 判断用户是否安装微信客户端
     */
    public boolean isWeixinAvilible(Context context) {
        // The scan goes over every installed package and prints each name to standard output. It
        // returns true on the first exact match and false when the list is null or holds no match.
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
     * 判断支付宝客户端是否已安装，建议调用转账接口前先调用此接口
     *
     * @param context
     * @return true 表示已安装
     */
    private boolean isZfbAvilible(Context context) {
        // Same scan as isWeixinAvilible, but matching the Alipay package name.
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

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored and leaves the screen open.
            switch (msg.what) {
                case 9000:
                    finish();
                    break;
                case 8000:
                    finish();
                    break;
            }
        }
    };
}
