/*
 * Shows the registration screen. At startup it loads a picture captcha and ticks the agreement
 * box; tapping the captcha image loads a new one. Send-code checks the phone and the agreement,
 * then sends the mobile, the captcha text and type "REGISTER" to verifyCaptcha. Register checks
 * mobile, password and code, then sends a RegisterRequest that carries the invitation code as
 * userParentId. Presenter callbacks drive the send-code button and its countdown, and handle
 * navigation: onAlert opens the main screen, onConfirm opens login and closes this one, and
 * onLoaded shows the captcha bitmap.
 */
package com.velsanix.fenlavex.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.activity.main.home.RegisterAgreementActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.request.LoginRequest;
import com.fenlavex.network.entity.request.RegisterRequest;
import com.fenlavex.network.entity.request.VerifyCaptchaParams;

import org.litepal.util.LogUtil;

import unnamed.AvatarUploadCallback;
import unnamed.CountdownTimer;
import unnamed.RegisterPresenter;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity implements View.OnClickListener,
    AppBarFragment.AppBarCallback, AvatarUploadCallback {
  @BindView(R.id.register_mobile)
  EditText register_mobileEt;
  @BindView(R.id.register_pic_verify)
  EditText register_pic_verify;
  @BindView(R.id.register_code)
  EditText register_code;
  @BindView(R.id.register_pwd)
  EditText register_pwd;
  @BindView(R.id.invitation_code)
  EditText invitation_code;
  @BindView(R.id.register_statement)
  TextView register_statement;
  @BindView(R.id.register_send_code)
  Button register_send_code;
  @BindView(R.id.register_btn)
  Button register_btn;
  @BindView(R.id.agreen)
  CheckBox agreenCheckBox;
  @BindView(R.id.iv_register_pic_verify)
  ImageView iv_register_pic_verify;

  private RegisterPresenter presenter;

  private String mobile;
  private String registerMobile;
  private String code;
  private String password;
  private String invitationCode;

  public static void start(Activity context) {
    Intent intent = new Intent(context, RegisterActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    ButterKnife.bind(this);
    initAppBar();
    initPresenter();
    setListeners();
  }

  /**
   * Follows the agreement checkbox; only the send-code path reads it.
   */
  private boolean agreed;

  private void setListeners() {
    register_btn.setOnClickListener(this);
    register_send_code.setOnClickListener(this);
    register_statement.setOnClickListener(this);
    iv_register_pic_verify.setOnClickListener(this);
    // In onCreate, initPresenter has already called setChecked(true) before this listener exists.
    // So agreed is set directly here to match the ticked box.
    agreed = true;
    agreenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        agreed = isChecked;
      }
    });
  }

  private void initPresenter() {
    presenter = new RegisterPresenter(this, this);
    presenter.loadCaptcha();
    // The agreement box starts ticked.
    agreenCheckBox.setChecked(true);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_register_pic_verify:
        presenter.loadCaptcha();
        break;
      case R.id.register_send_code:
        mobile = register_mobileEt.getText().toString().trim();
        String msg = presenter.validatePhone(mobile);
        if (!TextUtils.isEmpty(msg)) {
          showMessage(msg);
          return;
        }

        if (!agreed) {
          showMessage("您选择同意注册协议！");
          return;
        }

        VerifyCaptchaParams params = new VerifyCaptchaParams();
        // The captcha text is sent untrimmed, unlike the other inputs.
        params.captcha = register_pic_verify.getText().toString();
        params.mobile = mobile;
        params.smsCodeType = "REGISTER";
        presenter.verifyCaptcha(params);
        break;
      case R.id.register_btn:
        registerMobile = register_mobileEt.getText().toString().trim();
        code = register_code.getText().toString().trim();
        password = register_pwd.getText().toString().trim();
        invitationCode = invitation_code.getText().toString().trim();

        // The arguments go in the order mobile, password, code.
        msg = presenter.validateRegister(registerMobile, password, code);
        if (!TextUtils.isEmpty(msg)) {
          showMessage(msg);
          return;
        }

        RegisterRequest request = new RegisterRequest();
        request.mobile = registerMobile;
        request.password = password;
        request.content = code;
        // The trimmed invitation code goes into userParentId and may be an empty string.
        request.userParentId = invitationCode;
        presenter.register(request);
        break;
      case R.id.register_statement:
        RegisterAgreementActivity.start(this, "注册协议");
        break;
    }
  }

  /**
   * Besides showing the error, this resets send-code and stops the countdown. It then tries to log
   * in with the mobile and password from the last Register tap; both are null if Register was
   * never tapped.
   */
  @Override
  public void onError(String error) {
    LogUtil.d("RegisterActivity", error);
    showMessage(error);
    register_send_code.setEnabled(true);
    register_send_code.setText("获取验证码");
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }

    LoginRequest loginRequest = new LoginRequest();
    loginRequest.userName = registerMobile;
    loginRequest.password = password;
    presenter.login(loginRequest);
  }

  @Override
  public void onMessage(String msg) {
    register_send_code.setEnabled(true);
    register_send_code.setText("获取验证码");
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    showMessage(msg);
  }

  @Override
  public void onWarning(String msg) {
    register_send_code.setEnabled(true);
    showMessage(msg);
  }

  private CountdownTimer countDownTimer;

  /**
   * The tip argument is ignored. The button is disabled and a new countdown replaces any running
   * one.
   */
  @Override
  public void onInfo(String tip) {
    register_send_code.setEnabled(false);
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    countDownTimer = presenter.startCountdown();
  }

  @Override
  public void onTip(String tip) {
    register_send_code.setText(tip);
  }

  @Override
  public void onNotice(String msg) {
    register_send_code.setEnabled(true);
    register_send_code.setText(msg);
  }

  @Override
  public void onAlert(String msg) {
    // Opens the main screen without closing this one.
    MainActivity.start(this);
  }

  @Override
  public void onConfirm(String msg) {
    register_send_code.setEnabled(true);
    register_send_code.setText("发送验证码");
    // Registration confirmed: send-code is reset, then login opens and this screen closes.
    LoginActivity.start(this);
    finish();
  }

  @Override
  public void onLoaded(Bitmap bitmap) {
    iv_register_pic_verify.setImageBitmap(bitmap);
  }

  @Override
  protected void onDestroy() {
    // The countdown is cancelled before teardown, and the fields are cleared afterwards.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
    presenter = null;
    mobile = null;
    registerMobile = null;
    code = null;
    password = null;
    invitationCode = null;
  }

  private AppBarFragment appBarFragment;

  private void initAppBar() {
    appBarFragment = AppBarFragment.attach(this);
    appBarFragment.setCallback(this);
  }

  /**
   * The title uses the register string; unlike ModifyPwdActivity, no message fragment is shown.
   */
  @Override
  public void onAppBarCreated(AppBarFragment appBarFragment) {
    ColorStateList colorStateList = getResources().getColorStateList(R.color.app_color);
    appBarFragment.getBuilder().setTitle(getString(R.string.register))
        .setBackVisible(true).setTitleColor(colorStateList).apply();
  }
}
