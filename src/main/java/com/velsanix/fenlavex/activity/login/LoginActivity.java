/*
 * Shows the login screen, collects the mobile and password, and sends them to LoginPresenter. Each
 * field is checked by the presenter in turn. The first non-empty message is shown and stops the
 * attempt; otherwise login2 runs. Results come back through the callback: onDone broadcasts a
 * user-info action, opens the main screen and closes this one, while onError only shows the
 * message. Two text links open registration and password retrieval.
 */
package com.velsanix.fenlavex.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.base.BaseActivity;

import unnamed.LoginPresenter;
import unnamed.PaymentStatusCallback;

public class LoginActivity extends BaseActivity implements View.OnClickListener, PaymentStatusCallback {
  @BindView(R.id.login_mobile)
  EditText login_mobileEt;
  @BindView(R.id.login_pwd)
  EditText login_pwdEt;
  @BindView(R.id.go_register)
  TextView go_register;
  @BindView(R.id.retrieve_password)
  TextView retrieve_password;
  @BindView(R.id.login_btn)
  Button login_btn;

  private String mobile;
  private String password;
  private LoginPresenter presenter;

  public static void start(Activity context) {
    Intent intent = new Intent(context, LoginActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Binding must happen before setListeners, because the view fields stay null until then.
    ButterKnife.bind(this);
    setListeners();
    presenter = new LoginPresenter(this, this);
  }

  private void setListeners() {
    go_register.setOnClickListener(this);
    retrieve_password.setOnClickListener(this);
    login_btn.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.go_register:
        RegisterActivity.start(this);
        break;

      case R.id.retrieve_password:
        ModifyPwdActivity.start(this);
        break;

      case R.id.login_btn:
        mobile = login_mobileEt.getText().toString().trim();
        // An empty or null message means the phone is valid. The password is read only after the
        // phone passes.
        String msg = presenter.validatePhone(mobile);
        if (!TextUtils.isEmpty(msg)) {
          showMessage(msg);
          return;
        }

        password = login_pwdEt.getText().toString().trim();
        msg = presenter.validatePassword(password);
        if (!TextUtils.isEmpty(msg)) {
          showMessage(msg);
          return;
        }

        presenter.login2(mobile, password);
        break;
    }
  }

  @Override
  public void onDone() {
    // Other receivers are notified through this action string before the screen switches.
    sendBroadcast(new Intent("com.velsanix.mob.USERINFO_NOFITY"));
    MainActivity.start(this);
    finish();
  }

  @Override
  public void onError(String error) {
    showMessage(error);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter = null;
    mobile = null;
    password = null;
  }
}
