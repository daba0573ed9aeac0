/*
 * Confirms a withdrawal with an SMS code. On start it loads an image captcha through
 * WithdrawPresenter2, reads the amount and request type from the intent, and shows the masked
 * mobile number taken from the stored user name. Tapping send submits the typed image captcha with
 * that mobile number; the presenter's callbacks then control the send button: onError starts a
 * countdown, and onMessage and onInfo re-enable the button. Next validates the typed code and, for
 * request type 1, submits the withdrawal. onDone returns RESULT_OK to the activity that called
 * start.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.model.WithdrawParams;
import com.fenlavex.network.entity.request.VerifyCaptchaParams;

import unnamed.CountdownTimer;
import unnamed.ImageUploadCallback;
import unnamed.PreferenceStore;
import unnamed.WithdrawPresenter2;

/**
 * 短信验证码页面
 */
public class SmsVerifyActivity extends BaseActivity implements AppBarFragment.AppBarCallback, ImageUploadCallback {

    @BindView(R.id.mobile)
    TextView mobileTv;
    @BindView(R.id.send_code)
    Button send_code;
    @BindView(R.id.next_step)
    Button next_step;
    @BindView(R.id.code_et)
    EditText code_et;
    private WithdrawPresenter2 verifyPresenter;
    private CountdownTimer countdownTimer;
    private int reqType;
    private int withdrawMoney;
    private String userName;
    @BindView(R.id.register_pic_verify)
    EditText mRegisterPicVerify;
    @BindView(R.id.iv_register_pic_verify)
    ImageView mIvRegisterPicVerify;
    private AppBarFragment appBar;

    /**
     * Uses request code 100, so the caller can match this result in onActivityResult.
     */
    public static void start(Activity activity, int reqType, int withdrawMoney) {
        Intent intent = new Intent(activity, SmsVerifyActivity.class);
        intent.putExtra("req_type", reqType);
        intent.putExtra("withdraw_money", withdrawMoney);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verify);
        ButterKnife.bind(this);
        initAppBar();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown and drops the reference before the activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    private void initData() {
        verifyPresenter = new WithdrawPresenter2(this, this);
        verifyPresenter.loadCaptcha();

        // Both extras default to 0 when absent. Only reqType 1 leads to a withdrawal in
        // submitCode.
        withdrawMoney = getIntent().getIntExtra("withdraw_money", 0);
        reqType = getIntent().getIntExtra("req_type", 0);
        userName = PreferenceStore.getInstance().getPreferences().getString(
                "userName", null);
        // With no stored user name, the prompt text is not set and next_step is not enabled here.
        if (!TextUtils.isEmpty(userName)) {
            // Keeps the first three and last four characters, so "13812345678" becomes
            // "138****5678". The name must have at least four characters.
            String maskedMobile = userName.substring(0, 3) + "****"
                    + userName.substring(userName.length() - 4);
            mobileTv.setText("本次操作需要短信确认，请输入您尾号为" + maskedMobile + "接收到的短信验证码");

            next_step.setEnabled(true);
        }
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
        appBar.getBuilder()
                .setTitle(getString(R.string.verify_mobile))
                .setBackVisible(true)
                .apply();
        appBar.showMessageFragment(true);
    }

    @Override
    public void onError(String s) {
        // Disables sending and cancels any earlier countdown so that two never run together. The
        // presenter returns the new timer, which is kept so it can be cancelled.
        send_code.setEnabled(false);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = verifyPresenter.startCountdown();
    }

    @Override
    public void onMessage(String msg) {
        send_code.setEnabled(true);
        showMessage(msg);
    }

    @Override
    public void onWarning(String msg) {
        // Shows the message on the button itself without re-enabling it.
        send_code.setText(msg);
    }

    @Override
    public void onInfo(String msg) {
        send_code.setEnabled(true);
        send_code.setText(msg);
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        mIvRegisterPicVerify.setImageBitmap(bitmap);
    }

    @Override
    public void onDone() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onTip(String msg) {
        showMessage(msg);
    }

    @OnClick({R.id.send_code, R.id.next_step, R.id.iv_register_pic_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.send_code:
                // The type WX_WITHDRAW and the stored mobile number are sent with the image
                // captcha, which is sent exactly as typed, without trimming.
                VerifyCaptchaParams params = new VerifyCaptchaParams();
                params.smsCodeType = "WX_WITHDRAW";
                params.mobile = userName;
                params.captcha = mRegisterPicVerify.getText().toString();
                verifyPresenter.verifyCaptcha(params);
                break;
            case R.id.next_step:
                submitCode();
                break;
            case R.id.iv_register_pic_verify:
                // Tapping the image requests a fresh captcha, which arrives through onLoaded.
                verifyPresenter.loadCaptcha();
                break;
        }
    }

    private void submitCode() {
        String code = code_et.getText().toString().trim();
        // validateCaptcha returns a message when the code is rejected and an empty or null string
        // when it passes. Only a passing code moves on to the request.
        String msg = verifyPresenter.validateCaptcha(code);
        if(!TextUtils.isEmpty(msg)){
            showMessage(msg);
        }else{
            // Any request type other than 1 passes validation but sends nothing.
            switch (reqType) {
                case 1:
                    WithdrawParams params = new WithdrawParams();
                    params.amount = withdrawMoney;
                    params.code = code;
                    params.mobile = userName;
                    verifyPresenter.withdraw(params);
                    break;
            }
        }
    }
}
