/*
 * Shows the password-retrieval screen. The send-code button checks the phone, requests a code with
 * the flag "true", and disables itself. The confirm button checks all four fields in one presenter
 * call, sends a ModifyPwdRequest, and disables itself until a result arrives. The callback methods
 * control both buttons: onInfo starts a presenter countdown, onTip sets the send-code label, and
 * onNotice or onWarning turn send-code back on. onError also closes the screen.
 */
package com.velsanix.fenlavex.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.request.ModifyPwdRequest;

import unnamed.AccountPresenter;
import unnamed.CountdownTimer;
import unnamed.VerifyCodeCallback;

/**
 * 找回密码
 */

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener,
    AppBarFragment.AppBarCallback, VerifyCodeCallback {

  @BindView(R.id.retry_mobile)
  EditText mobileEt;
  @BindView(R.id.retry_sendcode)
  Button sendcodeBtn;
  @BindView(R.id.retry_code)
  EditText codeEt;
  @BindView(R.id.retry_pwd)
  EditText pwdEt;
  @BindView(R.id.retry_confirm_pwd)
  EditText confirm_pwdEt;
  @BindView(R.id.sure_btn)
  Button sure_btn;

  private String mobile;
  private String code;
  private String password;
  private String confirmPassword;
  private AccountPresenter presenter;

  public static void start(Activity context) {
    Intent intent = new Intent(context, ModifyPwdActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_retrieve_password);
    ButterKnife.bind(this);
    // The app bar is attached before the presenter is created. Its title is set later, in
    // onAppBarCreated.
    initAppBar();
    presenter = new AccountPresenter(this, this);
    setListeners();
  }

  private void initAppBar() {
    appBarFragment = AppBarFragment.attach(this);
    appBarFragment.setCallback(this);
  }

  @Override
  public void onAppBarCreated(AppBarFragment appBarFragment) {
    ColorStateList colorStateList = getResources().getColorStateList(R.color.app_color);
    appBarFragment.getBuilder().setTitle(getString(R.string.retry_pwd))
        .setBackVisible(true).setTitleColor(colorStateList).apply();
    appBarFragment.showMessageFragment(true);
  }

  private AppBarFragment appBarFragment;

  private void setListeners() {
    sendcodeBtn.setOnClickListener(this);
    sure_btn.setOnClickListener(this);
  }

  private String sendCodeMobile;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.retry_sendcode:
        // This number is stored apart from mobile. Submitting reads mobileEt again, so the number
        // submitted can differ from the one the code was sent to.
        sendCodeMobile = mobileEt.getText().toString().trim();
        String error = presenter.validatePhone(sendCodeMobile);
        if (!TextUtils.isEmpty(error)) {
          showMessage(error);
          return;
        }
        presenter.sendVerificationCode(sendCodeMobile, "true");
        // Send-code stays disabled until onWarning or onNotice turns it back on; onInfo keeps it
        // disabled.
        sendcodeBtn.setEnabled(false);
        break;
      case R.id.sure_btn:
        mobile = mobileEt.getText().toString().trim();
        code = codeEt.getText().toString().trim();
        password = pwdEt.getText().toString().trim();
        confirmPassword = confirm_pwdEt.getText().toString().trim();

        String msg = presenter.validateRegistration(mobile, code, password, confirmPassword);
        if (!TextUtils.isEmpty(msg)) {
          showMessage(msg);
          return;
        }

        ModifyPwdRequest request = new ModifyPwdRequest();
        request.mobile = mobile;
        request.password = password;
        // The verification code travels in the request's content field.
        request.content = code;
        presenter.changePassword(request);
        // Turned back on by onError or onMessage.
        sure_btn.setEnabled(false);
        break;
    }
  }

  @Override
  public void onError(String error) {
    sure_btn.setEnabled(true);
    showMessage(error);
    // After an error is shown, the screen closes.
    this.finish();
  }

  @Override
  public void onMessage(String msg) {
    sure_btn.setEnabled(true);
    showMessage(msg);
  }

  @Override
  public void onWarning(String msg) {
    sendcodeBtn.setEnabled(true);
    showMessage(msg);
  }

  private CountdownTimer countDownTimer;

  @Override
  public void onInfo(String msg) {
    sendcodeBtn.setEnabled(false);
    // Any running countdown is cancelled first, so only one countdown updates the button.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    countDownTimer = presenter.startCountdown();
  }

  @Override
  public void onTip(String tip) {
    sendcodeBtn.setText(tip);
  }

  @Override
  public void onNotice(String msg) {
    sendcodeBtn.setEnabled(true);
    sendcodeBtn.setText(msg);
  }

  @Override
  protected void onDestroy() {
    // The countdown is cancelled before teardown so it stops updating the button.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    presenter = null;
    sendCodeMobile = null;
    mobile = null;
    code = null;
    password = null;
    confirmPassword = null;
    super.onDestroy();
  }
}
