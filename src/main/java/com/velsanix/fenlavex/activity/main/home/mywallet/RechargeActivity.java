/*
 * Shows the wallet balance and tops it up through WeChat Pay. onCreate binds the views, registers
 * a success receiver, asks WalletPresenter2 for the balance and preselects an amount from the
 * stored role; the presenter answers through the OrderUserCallback methods. The amount comes
 * either from a preset button, where selectPreset sets rechargeAmount, or from the text field,
 * whose watcher resets the preset to 0 on every edit. The recharge button checks the amount and
 * that WeChat is installed, then asks the presenter for an order, which onOrderLoaded turns into a
 * PayReq for the WeChat SDK. A success broadcast sets balanceRefreshPending, so the next balance
 * answer also loads user info, which may show the upgrade dialog.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.MemberUpgradeActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.TipDialog;
import com.velsanix.fenlavex.views.UpgradeDialog;
import com.fenlavex.network.entity.model.AttachMoneyModel;
import com.fenlavex.network.entity.model.DoWxOrderEntity;
import com.fenlavex.network.entity.model.UserModel;
import com.fenlavex.network.entity.request.DoWxOrderRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.CommonUtils;
import unnamed.OrderUserCallback;
import unnamed.PreferenceStore;
import unnamed.WalletPresenter2;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback, OrderUserCallback {
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.wechat_ll)
    LinearLayout wechat_ll;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.wechat_img)
    ImageView wechat_img;
    @BindView(R.id.recharge_btn)
    Button recharge_btn;
    @BindView(R.id.money)
    EditText moneyEt;
    private String balanceValue;
    /**
     * Preset amount set by selectPreset: 100, 1000 or 1200, and 0 when the user types their own
     * amount. Any value above 0 makes the recharge button ignore the text field.
     */
    private float rechargeAmount;
    /**
     * Text read from the field at submit time. It is only read when no preset is chosen.
     */
    private String amountText = "0";
    /**
     * Set to "1" together with the WeChat row's selected state, in initData and when that row is
     * tapped.
     */
    private String payType;
    @BindView(R.id.layout_actionbar)
    FrameLayout mLayoutActionbar;
    @BindView(R.id.tv_topup_vip)
    TextView mTvTopupVip;
    @BindView(R.id.tv_topup_manager)
    TextView mTvTopupManager;
    @BindView(R.id.tv_topup_year_vip)
    TextView mTvTopupYearVip;
    @BindView(R.id.tv_manager_desc)
    LinearLayout mTvManagerDesc;
    @BindView(R.id.tv_vip_desc)
    LinearLayout mTvVipDesc;
    @BindView(R.id.tv_year_vip_desc)
    LinearLayout mTvYearVipDesc;
    /**
     * 充值成功后是否需要刷新
     */
    private boolean balanceRefreshPending = false;
    private AppBarFragment appBar;
    private WalletPresenter2 rechargePresenter;
    /**
     * Lives as long as the activity: registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver successReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RECHARGE_PAGE_SUCCESS")) {
                // The flag is set before the reload so that onMessage knows this balance follows a
                // success broadcast and goes on to fetch user info.
                balanceRefreshPending = true;
                refreshBalance();
            }
        }
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RechargeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        initAppBar();

        // Only the action string is filtered, so any broadcast with this action triggers a balance
        // reload.
        registerReceiver(successReceiver, new IntentFilter("RECHARGE_PAGE_SUCCESS"));
        // initData runs before bindListeners, so its role-based selectPreset clears the text field
        // while no watcher is attached yet, and the preset is not reset to 0 straight away.
        initData();
        bindListeners();
    }

    /**
     * 初始化标题栏
     */
    private void initAppBar() {
        appBar = AppBarFragment.attach(this);
        appBar.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBar) {
        //自定义返回按扭icon
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        //标题栏背景
        Drawable drawableColor = getResources().getDrawable(R.color.app_color);
        //字体颜色
        ColorStateList stateList = getResources().getColorStateList(R.color.white);
        // White title and back icon on the app colour; the back icon is the custom drawable loaded
        // above.
        appBar.getBuilder()
                .setTitle(getString(R.string.recharge))
                .setTitleColor(stateList)
                .setBackVisible(true)
                .setBackImage(drawable)
                .setBackground(drawableColor)
                .apply();
        appBar.showMessageFragment(true);
    }

    private void initData() {
        rechargePresenter = new WalletPresenter2(this, this);
        // The call is asynchronous: the balance text arrives later through onMessage, or a failure
        // arrives through onError.
        refreshBalance();
        payType = "1";
        wechat.setSelected(true);
        wechat_img.setSelected(true);
        tipDialog = new TipDialog(this);
        upgradeDialog = new UpgradeDialog(this);

        // Role "1" starts on the 100 preset and role "9" on the 1000 preset. Any other or missing
        // role leaves no preset, so the user must type or tap an amount.
        String roleId = PreferenceStore.getInstance().getPreferences().getString("roleId", "");
        if ("1".equals(roleId)) {
            selectPreset(1);
        } else if ("9".equals(roleId)) {
            selectPreset(2);
        }

    }

    private void refreshBalance() {
        rechargePresenter.loadCashBalance();
    }

    private void bindListeners() {
        wechat_ll.setOnClickListener(this);
        recharge_btn.setOnClickListener(this);
        mTvTopupManager.setOnClickListener(this);
        mTvTopupVip.setOnClickListener(this);
        mTvTopupYearVip.setOnClickListener(this);
        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any edit, including the clearing that selectPreset itself does, drops the preset:
            // rechargeAmount becomes 0 and all three preset buttons lose their selection.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 重置选择状态
                selectPreset(0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_topup_vip:
                // 选中充值Vip
                selectPreset(1);
                break;
            case R.id.tv_topup_manager:
                // 选中充值区域经理
                selectPreset(2);
                break;
            case R.id.tv_topup_year_vip:
                // 选中充值年Vip
                selectPreset(3);
                break;
            case R.id.wechat_ll:
                payType = "1";
                wechat.setSelected(true);
                wechat_img.setSelected(true);
                break;
            case R.id.recharge_btn:
                //点击充值钱包
                float submitMoney = 0;
                // A chosen preset above 0 takes priority over anything typed. With no preset, the
                // field must parse to at least 0.01.
                if (rechargeAmount <= 0) {
                    //自己填写金额
                    amountText = moneyEt.getText().toString();
                    // This catches empty text and the literal "0". Other spellings of zero, such
                    // as "0.0", are left to the threshold check below.
                    if (TextUtils.isEmpty(amountText) || amountText.equals("0")) {
                        showMessage("请填写或者选择充值金额");
                        return;
                    } else {
                        float inputMoney;
                        // Text that is not a number, such as ".", throws NumberFormatException and
                        // gets the same prompt as empty input.
                        try {
                            inputMoney = Float.valueOf(amountText);
                        } catch (NumberFormatException e) {
                            showMessage("请填写或者选择充值金额");
                            return;
                        }
                        // The bound sits just below 0.01 to allow for float rounding. For example,
                        // "0.01" passes, while "0.005" and "0.0" are rejected.
                        if (inputMoney < 0.009) {
                            showMessage("充值金额必须大于0.01");
                            return;
                        } else {
                            submitMoney = inputMoney;
                        }
                    }
                } else {
                    //使用选中的预设金额
                    submitMoney = rechargeAmount;
                }

                //检查是否安装微信客户端
                if (!CommonUtils.isPackageInstalled(this, getString(R.string.wx_package_name))) {
                    showMessage("没有安装微信客户端,请下载");
                    return;
                }

                DoWxOrderRequest request = new DoWxOrderRequest();
                request.attach = new DoWxOrderRequest().new AttachVo();
                AttachMoneyModel detail = new AttachMoneyModel();
                detail.amount = submitMoney;
                // The detail is a JSON string built by concatenation, so a float of 100 becomes
                // {"amount":100.0}.
                request.attach.detail = "{\"amount\":" + submitMoney + "}";
                request.attach.type = "TOP_UP";
                request.desc = "充值";
                request.detail = "充值";
                // totalFee carries the same float that goes into the attach detail.
                request.totalFee = submitMoney;
                request.tradeType = "APP";
                // The order comes back through onOrderLoaded, and a failure comes back through
                // onError.
                rechargePresenter.doWxOrder(request);
                break;
        }
    }

    /**
     * 1=vip,2=区域经理,3=年vip,0=用户自己输入
     */
    private void selectPreset(int type) {
        // Each preset clears the field first, because clearing runs the text watcher, which calls
        // selectPreset(0). The preset's selection and amount are set afterwards so that this reset
        // does not undo them. Each preset shows only its own description panel. Case 0 leaves the
        // text and the panels alone.
        switch (type) {
            //vip充值
            case 1:
                moneyEt.setText("");
                moneyEt.setCursorVisible(false);
                mTvManagerDesc.setVisibility(View.GONE);
                mTvYearVipDesc.setVisibility(View.GONE);
                mTvVipDesc.setVisibility(View.VISIBLE);
                mTvTopupVip.setSelected(true);
                mTvTopupYearVip.setSelected(false);
                mTvTopupManager.setSelected(false);
                rechargeAmount = 100;
                break;
            //区域经理充值
            case 2:
                moneyEt.setText("");
                moneyEt.setCursorVisible(false);
                mTvManagerDesc.setVisibility(View.VISIBLE);
                mTvYearVipDesc.setVisibility(View.GONE);
                mTvVipDesc.setVisibility(View.GONE);
                mTvTopupVip.setSelected(false);
                mTvTopupYearVip.setSelected(false);
                mTvTopupManager.setSelected(true);
                rechargeAmount = 1000;
                break;
            //年Vip
            case 3:
                moneyEt.setText("");
                moneyEt.setCursorVisible(false);
                mTvManagerDesc.setVisibility(View.GONE);
                mTvYearVipDesc.setVisibility(View.VISIBLE);
                mTvVipDesc.setVisibility(View.GONE);
                mTvTopupVip.setSelected(false);
                mTvTopupYearVip.setSelected(true);
                mTvTopupManager.setSelected(false);
                rechargeAmount = 1200;
                break;
            // 自主输入
            case 0:
                moneyEt.setCursorVisible(true);
                mTvTopupVip.setSelected(false);
                mTvTopupManager.setSelected(false);
                mTvTopupYearVip.setSelected(false);
                // A value of 0 tells the recharge button to read the typed amount instead.
                rechargeAmount = 0;
                break;
        }
    }

    @Override
    public void onError(String s) {
        showMessage(s);
    }

    @Override
    public void onMessage(String message) {
        // The presenter's message here is the balance text, which is shown as it is.
        this.balanceValue = message;
        balance.setText(balanceValue);
        // The flag is cleared before loadUserInfo, so user info is requested only once for each
        // success broadcast.
        if (balanceRefreshPending) {
            balanceRefreshPending = false;
            rechargePresenter.loadUserInfo();
        }
    }
    @Override
    public void onOrderLoaded(DoWxOrderEntity doWxOrderEntity) {
        // The same app id is used to register and in the request. Partner, prepay id, nonce,
        // timestamp and signature are taken from the server order, and packageValue is the fixed
        // value the WeChat SDK uses for app payments.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = doWxOrderEntity.partnerId;
        req.prepayId = doWxOrderEntity.prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = doWxOrderEntity.nonceStr;
        req.timeStamp = doWxOrderEntity.timeStamp;
        req.sign = doWxOrderEntity.paySign;
        api.sendReq(req);

    }

    @Override
    public void onWarning(String msg) {
        showMessage(msg);
    }

    private TipDialog tipDialog;

    @Override
    public void onUserLoaded(UserModel userModel) {
        // This is reached through loadUserInfo after a success broadcast. Role 8 returns without a
        // dialog; any other role sees the upgrade dialog, whose confirm button opens
        // MemberUpgradeActivity.
        if (Integer.valueOf(userModel.roleId) == 8) {
            return;
        }
        upgradeDialog.setOnConfirmListener(new UpgradeDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                MemberUpgradeActivity.start(RechargeActivity.this);
            }
        });
        upgradeDialog.show();
    }

    private UpgradeDialog upgradeDialog;

    @Override
    public void onInfo(String msg) {
        showMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(successReceiver);
    }

}
