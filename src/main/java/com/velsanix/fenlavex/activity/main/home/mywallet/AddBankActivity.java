/*
 * Collects a new bank card's number, holder name, bank and branch, checks them in that order, and
 * passes a filled UpdateBankInfoRequest to NewInputCodeActivity.startForBankUpdate. onCreate binds
 * the views, attaches the app bar, builds the presenter, fills a fixed four-entry bank list and
 * wires three click listeners. The bank picker writes the chosen name into bankName, which the
 * next-step branch later requires. A RESULT_OK result under request code 130 closes the screen.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsabex.pickerview.TypeBean;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.ContentWithSpaceEditText;
import com.fenlavex.network.entity.request.UpdateBankInfoRequest;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.ApiPresenter;
import unnamed.PickerDialogs;
import unnamed.PreferenceStore;

/**
 * 添加银行卡页面
 */
 public class AddBankActivity extends BaseActivity implements View.OnClickListener,
                                                      AppBarFragment.AppBarCallback
                                                      , ApiCallback {
    @BindView(R.id.bank_No) ContentWithSpaceEditText bank_NoEt;//银行卡号
    @BindView(R.id.account_name) EditText account_nameEt;//户名
    @BindView(R.id.mobile) ContentWithSpaceEditText mobileEt;//银行预留手机号
    @BindView(R.id.clear) ImageView clear;
    @BindView(R.id.check_bank) TextView check_bank;//选择银行
    @BindView(R.id.next_step) Button next_step;
    @BindView(R.id.bankFullName) EditText bankFullNameEt;

    /**
     * Options for the bank picker. Each TypeBean id equals its list position (0 to 3), so the
     * picker's option index reads straight back into this list.
     */
    private ArrayList<TypeBean> bankTypes = new ArrayList<>();

    private String bankCardNo;//卡号
    private String accountName;
    /**
     * Stays null until a picker choice is made. It is never reset, so a choice survives later
     * failed submissions.
     */
    private String bankName;
    private String bankFullName;
    private AppBarFragment appBarFragment;
    private ApiPresenter presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddBankActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        // Must run before initListeners, which calls setOnClickListener on the bound views;
        // unbound fields would be null there.
        ButterKnife.bind(this);
        initAppBar();
        initPresenter();
        initBankTypes();
        initListeners();
    }

    private void initPresenter() {
        presenter = new ApiPresenter(this, this);
    }

    private void initBankTypes() {
        bankTypes.add(new TypeBean(0, "中国银行"));
        bankTypes.add(new TypeBean(1, "中国农业银行"));
        bankTypes.add(new TypeBean(2, "中国建设银行"));
        bankTypes.add(new TypeBean(3, "中国工商银行"));
    }

    private void initListeners() {
        clear.setOnClickListener(this);
        check_bank.setOnClickListener(this);
        next_step.setOnClickListener(this);
    }

    /**
     * 初始化标题栏
     */
    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        appBarFragment.getBuilder()
                .setTitle(getString(R.string.add_bank))
                .setBackVisible(true)
                .apply();
        appBarFragment.showMessageFragment(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                // Clears only the card number field; the other inputs keep their text.
                bank_NoEt.getText().clear();
                break;
            case R.id.check_bank:
                PickerDialogs.showOptionPicker(AddBankActivity.this, bankTypes, new PickerDialogs.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(View view, int option) {
                        // Text and bankName come from the same entry, so the shown name and the
                        // name sent in the request always agree.
                        check_bank.setText(bankTypes.get(option).getName());
                        bankName = bankTypes.get(option).getName();
                    }
                });

                break;
            case R.id.next_step:
                // Spaces are stripped before storing. When the view's own isValid check fails,
                // this branch shows no message and sends nothing.
                bankCardNo = bank_NoEt.getTextWithoutSpace().trim();
                if (bank_NoEt.isValid()) {
                    // The name is not trimmed, unlike the branch field below, so TextUtils.isEmpty
                    // rejects only a zero-length value.
                    accountName = account_nameEt.getText().toString();
                    if (TextUtils.isEmpty(accountName)) {
                        showMessage("姓名不能为空");
                        return;
                    }
                    // The checks run name, then bank, then branch; the first to fail shows its
                    // message and returns, so only one message appears per tap.
                    if (TextUtils.isEmpty(bankName)) {
                        showMessage("请选择银行");
                        return;
                    }
                    bankFullName = bankFullNameEt.getText().toString().trim();
                    if (TextUtils.isEmpty(bankFullName)) {
                        showMessage("请填写支行信息");
                        return;
                    }
                    //加银行卡——>验证
                    UpdateBankInfoRequest bankRequest = new UpdateBankInfoRequest();
                    bankRequest.userBankAccountName = accountName;//帐户名称
                    bankRequest.userBankCardNo = bankCardNo;//银行卡No
                    // The reserved-mobile field is filled from the stored "userName" preference,
                    // the same value used for userName below, and not from mobileEt. It is null if
                    // that key was never stored.
                    bankRequest.userBankMobile = PreferenceStore.getInstance().getPreferences().getString("userName", null);//银行预留的手机号码
                    bankRequest.userBankName = bankName;//银行卡名称
                    bankRequest.userBankFullName = bankFullName;//支行信息

                    bankRequest.userName = PreferenceStore.getInstance().getPreferences().getString("userName", null);
                    // Hands over this activity, the value 3 and the built request.
                    NewInputCodeActivity.startForBankUpdate(this, 3, bankRequest);
                }
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; any other result or request code leaves the screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 130) {
            finish();
        }
    }

}
