/*
 * Lets a member pick an upgrade level and pay for it from the wallet balance. onCreate binds
 * views, builds a WalletPresenter with this activity as its callback, registers for recharge
 * broadcasts, preselects a level from the stored roleId and requests the balance. The presenter
 * reports back through onMessage (balance text), onWarning, onError and onDone. onClick compares
 * the chosen amount with the last reported balance, then either offers a recharge or submits the
 * upgrade. The fields roleId, upgradeAmount and balanceAmount are the state these steps share,
 * read and overwrite.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.RechargeActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

import unnamed.DialogUtils;
import unnamed.LoginStatusCallback;
import unnamed.PreferenceStore;
import unnamed.WalletPresenter;

/**
 * 会员升级页面
 */
public class MemberUpgradeActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback, LoginStatusCallback {
    /**
     * Created in onCreate with this activity passed both as context and as the status callback, so
     * its results arrive in onMessage, onWarning, onError and onDone.
     */
    private WalletPresenter upgradePresenter;

    @BindView(R.id.commit_btn)
    Button commit_btn;
    @BindView(R.id.payment_balance)
    TextView payment_balance;
    @BindView(R.id.balance)
    TextView balanceTv;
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
    private AppBarFragment appBarFragment;
    private String roleId;//会员级别
    /**
     * Decimal text such as "100", "1200" or "10000". It stays null until a level is selected, and
     * onClick reports that case with a toast.
     */
    private String upgradeAmount;//会员升级金额
    /**
     * Holds the last text delivered to onMessage. While it is empty or null, no balance has
     * arrived yet and onClick treats the balance as insufficient.
     */
    private String balanceAmount;//可用余额金额

    /**
     * Takes no extras, because the level and the balance are both loaded inside onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MemberUpgradeActivity.class);
        context.startActivity(starter);
    }


    /**
     * Reloads the balance when a recharge-success broadcast arrives, so coming back from
     * RechargeActivity shows the new amount. It is registered in onCreate and unregistered in
     * onDestroy, and the two calls must stay paired.
     */
    private BroadcastReceiver rechargeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action =intent.getAction();
            if(action.equals("com.velsanix.fenlavex.RECHARGE_SUCCESS")){
                loadBalance();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_upgrade);
        ButterKnife.bind(this);
        initAppBar();
        upgradePresenter = new WalletPresenter(this, this);

        registerReceiver(rechargeReceiver,new IntentFilter("com.velsanix.fenlavex.RECHARGE_SUCCESS"));
        initRoleSettings();
        initListeners();
        loadBalance();
    }

    //加载余额
    private void loadBalance() {
        upgradePresenter.loadCashBalance();
    }

    /**
     * Reads roleId, which is an empty string when none is stored, and preselects the matching
     * level. "1" selects level 1 at 100 and "9" selects level 2 at 10000. Any other value selects
     * nothing, so upgradeAmount stays null until the user taps a level.
     */
    private void initRoleSettings() {
        payment_balance.setSelected(true);//默认选中余额支付
        roleId = PreferenceStore.getInstance().getPreferences().getString("roleId", "");//获取会员级别
        switch (roleId) {
            case "1":
                selectLevel(1);
                upgradeAmount = "100";
                break;
            case "9":
                selectLevel(2);
                upgradeAmount = "10000";
                break;
        }

        // The three level tabs share onClick with the commit button, which dispatches on the view
        // id.
        mTvTopupManager.setOnClickListener(this);
        mTvTopupVip.setOnClickListener(this);
        mTvTopupYearVip.setOnClickListener(this);
    }


    /**
     * Keeps the three level tabs mutually exclusive: each case sets the amount, shows only its own
     * description panel and marks only its own tab selected. 1 is the 100 tier, 2 the 10000
     * manager tier and 3 the 1200 yearly tier. Any other argument changes nothing.
     */
    private void selectLevel(int i) {
        switch (i) {
            case 1:
                upgradeAmount = "100";
                mTvManagerDesc.setVisibility(View.GONE);
                mTvYearVipDesc.setVisibility(View.GONE);
                mTvVipDesc.setVisibility(View.VISIBLE);

                mTvTopupVip.setSelected(true);
                mTvTopupYearVip.setSelected(false);
                mTvTopupManager.setSelected(false);
                break;
            case 2:
                upgradeAmount = "10000";
                mTvManagerDesc.setVisibility(View.VISIBLE);
                mTvYearVipDesc.setVisibility(View.GONE);
                mTvVipDesc.setVisibility(View.GONE);

                mTvTopupVip.setSelected(false);
                mTvTopupYearVip.setSelected(false);
                mTvTopupManager.setSelected(true);
                break;
            case 3:
                upgradeAmount = "1200";
                mTvManagerDesc.setVisibility(View.GONE);
                mTvYearVipDesc.setVisibility(View.VISIBLE);
                mTvVipDesc.setVisibility(View.GONE);

                mTvTopupVip.setSelected(false);
                mTvTopupYearVip.setSelected(true);
                mTvTopupManager.setSelected(false);
                break;
        }
    }

    /**
     * Only attaches the fragment and registers the callback. Title, colors and back icon are
     * applied later, in onAppBarCreated, once the fragment calls back.
     */
    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBar) {
        Drawable back_drawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable bottom_drawable = getResources().getDrawable(R.color.app_color);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.white);
        appBar.getBuilder()
                .setTitle("会员升级")
                .setTitleColor(colorStateList)
                .setBackVisible(true)
                .setBackImage(back_drawable)
                .setBackground(bottom_drawable)
                .apply();
        appBar.showMessageFragment(true);
    }

    private void initListeners() {
        commit_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_btn:
                // Checked first, so with no balance received yet the insufficient-balance dialog
                // appears even before a level is chosen. Its confirm button opens RechargeActivity
                // and cancel only dismisses it.
                if (TextUtils.isEmpty(balanceAmount)) {
                    DialogUtils.showConfirmDialog(MemberUpgradeActivity.this, "提示", "余额不足,请前往钱包充值,是否前往？", "取消", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RechargeActivity.start(MemberUpgradeActivity.this);
                        }
                    });
                } else {
                    if (TextUtils.isEmpty(upgradeAmount)) {
                        showToast("请选择升级金额");
                    } else {
                        // Both values are parsed as doubles, so balanceAmount must be numeric
                        // text. With balance "150.5" and amount "1200", 150.5 < 1200 and the
                        // recharge dialog shows; with amount "100" the check passes and the
                        // upgrade is submitted.
                        double upAmount = Double.parseDouble(upgradeAmount);
                        if (Double.parseDouble(balanceAmount) < upAmount) {
                            DialogUtils.showConfirmDialog(MemberUpgradeActivity.this, "提示", "余额不足,请前往钱包充值,是否前往？", "取消", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RechargeActivity.start(MemberUpgradeActivity.this);
                                }
                            });
                        } else {
                            //提交升级申请
                            submitUpgrade();
                        }
                    }
                }
                break;
            case R.id.tv_topup_vip:
                //vip升级
                if (roleId.equals("9")) {
                    showToast("您已是VIP");
                    upgradeAmount = "10000";
                } else {
                    selectLevel(1);
                }
                break;
            case R.id.tv_topup_manager:
                selectLevel(2);
                break;
            case R.id.tv_topup_year_vip:
                selectLevel(3);
                break;
        }
    }

    private void submitUpgrade() {
        // Sends the amount to the presenter as an integer, so "1200" becomes 1200. This parse
        // accepts only whole numbers, and all three tiers are whole numbers.
        upgradePresenter.deleteItem(Integer.valueOf(upgradeAmount));
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    /**
     * Receives the balance requested by loadCashBalance, shows it as given and stores it for the
     * comparison in onClick.
     */
    @Override
    public void onMessage(String message) {
        balanceTv.setText(message);
        balanceAmount = message;

    }

    /**
     * A not-logged-in warning opens LoginActivity and closes this screen; any other warning is
     * only shown as a toast.
     */
    @Override
    public void onWarning(String message) {
        showToast(message);
        if ("用户未登录".equals(message)) {
            LoginActivity.start(this);
            this.finish();
        }
    }

    /**
     * Broadcasts the upgrade success to other screens, then reloads the balance and closes this
     * one.
     */
    @Override
    public void onDone() {
        sendBroadcast(new Intent("com.velsanix.fenlavex.MEMBERUPGRADE_SUCCESS"));
        showToast("升级成功");
        loadBalance();
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(rechargeReceiver);
    }
}
