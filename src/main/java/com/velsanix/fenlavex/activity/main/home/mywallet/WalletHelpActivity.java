/*
 * Wallet help menu in which each topic row opens ExplainDetailActivity with a title and detail
 * text from string resources, and the contact row offers a call to customer service. onCreate
 * attaches the app bar, reads the service number from preferences into servicePhone, and then
 * registers this activity as the click listener on the rows. A call first checks CALL_PHONE; if
 * the permission is missing, it is requested with code 9001, and onRequestPermissionsResult shows
 * the call dialog only when every result is granted.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.util.LogUtil;

import unnamed.CommonUtils;
import unnamed.PreferenceStore;

/**
 * @description: 钱包帮助中心
 */

public class WalletHelpActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {

    @BindView(R.id.search_ll)
    LinearLayout search_ll;

    @BindView(R.id.find_pwd_ll)
    LinearLayout find_pwd_ll;

    @BindView(R.id.bind_bank_card_ll)
    LinearLayout bind_bank_card_ll;

    @BindView(R.id.cost_calculation_method_ll)
    LinearLayout cost_calculation_method_ll;

    @BindView(R.id.contact_customer_service_ll)
    LinearLayout contact_customer_service_ll;

    private AppBarFragment appBarFragment;

    /**
     * Service number read from preferences under SERVICE_PHONE; it is null if never stored and is
     * passed unchanged to the call dialog.
     */
    private String servicePhone;

    public static void start(Activity context) {
        Intent intent = new Intent(context, WalletHelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_help);
        ButterKnife.bind(this);
        initAppBar();
        // Loaded in onCreate, before any click can reach callCustomerService.
        loadServicePhone();
        bindClickListeners();
    }

    private void bindClickListeners() {
        search_ll.setOnClickListener(this);
        find_pwd_ll.setOnClickListener(this);
        bind_bank_card_ll.setOnClickListener(this);
        cost_calculation_method_ll.setOnClickListener(this);
        contact_customer_service_ll.setOnClickListener(this);
    }

    private void loadServicePhone() { servicePhone = PreferenceStore.getInstance().getPreferences()
            .getString("SERVICE_PHONE", null);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);

        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        appBarFragment.getBuilder()
                .setTitle(getString(R.string.wallet_help))
                .setBackVisible(true)
                .apply();

        appBarFragment.showMessageFragment(true);
    }

    @Override
    public void onClick(View v) {
        // The row id selects the topic; ids without a case do nothing.
        switch (v.getId()) {
            case R.id.find_pwd_ll:
                ExplainDetailActivity.start(this, this.getString(R.string.find_pwd), this.getString(R.string.find_pwd_detail));
                break;
            case R.id.bind_bank_card_ll:
                ExplainDetailActivity.start(this, this.getString(R.string.bind_bank_card), this.getString(R.string.bind_bank_card_detail));
                break;
            case R.id.cost_calculation_method_ll:
                ExplainDetailActivity.start(this, this.getString(R.string.cost_calculation_method), this.getString(R.string.cost_calculation_method_detail));
                break;
            case R.id.contact_customer_service_ll:
                callCustomerService();
                break;
        }
    }

    private void callCustomerService() {
        // Collects only the permissions not yet granted; with none missing, the dialog is shown at
        // once.
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }

        if (!permissions.isEmpty()) {
            String[] strings = new String[permissions.size()];
            // toArray fills the pre-sized array; the code 9001 is matched again in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions.toArray(strings), 9001);
        } else {
            CommonUtils.showCallDialog(this, servicePhone);
        }
    }

    /**
     * 权限使用返回的方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9001:
                // An empty result array skips both the toast and the dialog.
                if (grantResults.length > 0) {
                    for (int i : grantResults) {
                        // Any denied entry shows a toast and returns before the dialog.
                        if (i != PackageManager.PERMISSION_GRANTED) {
                            showToast("必须同意所有权限才能使用本程序");
                            return;
                        }
                    }
                    LogUtil.d("WalletHelpActivity", "我权限执行了");
                    CommonUtils.showCallDialog(this, servicePhone);
                }
                break;
            default:
                break;
        }
    }
}
