/*
 * Asks for an SMS verification code and then completes one of three operations chosen by the
 * caller: changing the login password, binding WeChat, or updating bank info. Each start method
 * puts the operation type and its request object into the intent and starts for result with
 * request code 130. initData reads them back, masks the stored user name for display and sends the
 * first code. On next step the code is validated, copied into the chosen request and handed to
 * AccountSecurityPresenter. The BankCardCallback methods then drive the button states, countdown,
 * toasts and broadcasts, and finish the screen with RESULT_OK.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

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
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.model.BankModel;
import com.fenlavex.network.entity.model.BindWxRequest;
import com.fenlavex.network.entity.request.ModifyPwdRequest;
import com.fenlavex.network.entity.request.PinlessWeixinRequest;
import com.fenlavex.network.entity.request.UpdateBankInfoRequest;

import unnamed.AccountSecurityPresenter;
import unnamed.BankCardCallback;
import unnamed.CountdownTimer;
import unnamed.LoginPresenter;
import unnamed.PreferenceStore;

public class NewInputCodeActivity extends BaseActivity implements View.OnClickListener,
        AppBarFragment.AppBarCallback, BankCardCallback {
    @BindView(R.id.mobile)
    TextView mobileTv;
    @BindView(R.id.send_code)
    Button send_code;
    @BindView(R.id.next_step)
    Button next_step;
    @BindView(R.id.code_et)
    EditText code_et;
    private AppBarFragment appBarFragment;
    private AccountSecurityPresenter presenter;
    /**
     * Holds the timer returned by the presenter so that a later send or onDestroy can cancel it.
     * It is null until onMessage first runs.
     */
    private CountdownTimer countdownTimer;
    private String userName;
    /**
     * Operation selector from the intent: 1 is the password request, 2 the WeChat request and 3
     * the bank request. Any other value, including 0 when the extra is missing, leaves all three
     * request fields null, and next step then does nothing after validation.
     */
    private int titleType;
    private ModifyPwdRequest modifyPwdRequest;
    private PinlessWeixinRequest bindWxRequest;
    private UpdateBankInfoRequest bankUpdateRequest;
    /**
     * All three starters share request code 130. RESULT_OK is set only in onTip, onAlert and
     * onLoaded, so the caller must tell operations apart by the type it passed.
     */
    public static void startForModifyPwd(Activity activity, int type, ModifyPwdRequest request) {
        Intent starter = new Intent(activity, NewInputCodeActivity.class);
        starter.putExtra("INPUT_CODEA_TITLE_DATA", type);
        starter.putExtra("INPUT_CODEA_MODIFYPWD_DATA", request);
        activity.startActivityForResult(starter, 130);
    }

    public static void startForBindWx(Activity activity, int type, PinlessWeixinRequest request) {
        Intent starter = new Intent(activity, NewInputCodeActivity.class);
        starter.putExtra("INPUT_CODEA_TITLE_DATA", type);
        starter.putExtra("INPUT_CODEA_BINGWX_DATA", request);
        activity.startActivityForResult(starter, 130);
    }

    public static void startForBankUpdate(Activity activity, int type, UpdateBankInfoRequest request) {
        Intent starter = new Intent(activity, NewInputCodeActivity.class);
        starter.putExtra("INPUT_CODEA_TITLE_DATA", type);
        starter.putExtra("INPUT_CODEA_BINGBANK_DATA", request);
        activity.startActivityForResult(starter, 130);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);
        ButterKnife.bind(this);
        initAppBar();
        initData();
        bindListeners();
    }

    private void bindListeners() {
        send_code.setOnClickListener(this);
        next_step.setOnClickListener(this);
    }

    private void initData() {
        presenter = new AccountSecurityPresenter(this, this);
        // The type decides which serializable extra is read; the other two request fields stay
        // null.
        titleType = getIntent().getIntExtra("INPUT_CODEA_TITLE_DATA", 0);
        switch (titleType) {
            case 1: // 修改登录密码
                modifyPwdRequest = (ModifyPwdRequest) getIntent().
                        getSerializableExtra("INPUT_CODEA_MODIFYPWD_DATA");
                break;
            case 2:
                bindWxRequest = (PinlessWeixinRequest) getIntent().
                        getSerializableExtra("INPUT_CODEA_BINGWX_DATA");
                break;
            case 3:
                bankUpdateRequest = (UpdateBankInfoRequest) getIntent().
                        getSerializableExtra("INPUT_CODEA_BINGBANK_DATA");
                break;
        }

        userName = PreferenceStore.getInstance().getPreferences().getString("userName", null);
        if (!TextUtils.isEmpty(userName)) {
            // Only the last four characters are kept, always behind seven asterisks: a user name
            // "user0123" displays as "*******0123". With no stored name, nothing is shown, no code
            // is sent and both buttons keep their layout state.
            int userNameLength = userName.length();
            String userNameLast = userName.substring(userNameLength - 4);
            String userBlank = "*******";
            String userLastName = userBlank + userNameLast;
            mobileTv.setText("本次操作需要短信确认，请输入您尾号为" + userLastName+"接收到的短信验证码");
            // 发送验证码
            presenter.sendCode(userName, "false");
            // Send is disabled right after the automatic request. onMessage, onError and onInfo
            // manage it from here on.
            send_code.setEnabled(false);
            next_step.setEnabled(true);
        }
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        fragment.getBuilder().
                setTitle(getString(R.string.security_verification)).
                setBackVisible(true).
                apply();
        fragment.showMessageFragment(true);
    }
    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_step:
                String code = code_et.getText().toString().trim();
                // An empty or null result means the code is acceptable. Any other string is the
                // message shown in the toast below.
                String error = presenter.validateVerifyCode(code);
                if (TextUtils.isEmpty(error)) {
                    // Next step is disabled while a request is in flight. onTip, onNotice,
                    // onAlert, onConfirm, onLoaded or onCancel enables it again.
                    switch (titleType) {
                        case 1:
                            // Cases 1 and 3 put the code into the caller's request object as
                            // content and send that object itself.
                            modifyPwdRequest.content = code;
                            presenter.modifyPassword(modifyPwdRequest);
                            next_step.setEnabled(false);
                            break;
                        case 2:
                            // The WeChat path sends a newly built BindWxRequest made of the stored
                            // request's openid and wxid plus the code.
                            bindWxRequest.content = code;
                            BindWxRequest request = new BindWxRequest();
                            request.openId = bindWxRequest.openid;
                            request.wxId = bindWxRequest.wxid;
                            request.code = code;
                            presenter.bindWechat(request);
                            next_step.setEnabled(false);
                            break;
                        case 3:
                            bankUpdateRequest.content = code;
                            presenter.updateBankInfo(bankUpdateRequest);
                            next_step.setEnabled(false);
                            break;
                    }

                }else {
                    showToast(error);
                }

                break;
            case R.id.send_code:
                // A resend does not disable the button here; onMessage does that when the
                // presenter reports back.
                presenter.sendCode(userName, "false");
                break;
        }
    }

    @Override
    public void onError(String message) {
        // Re-enabling send after an error lets the user request another code straight away.
        send_code.setEnabled(true);
        showToast(message);
    }

    @Override
    public void onMessage(String message) {
        send_code.setEnabled(false);
        // Any running countdown is cancelled before a new one starts, so two timers never drive
        // the button together.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = presenter.startCountdown();
    }

    @Override
    public void onWarning(String message) {
        // Only the button text changes here. The enabled state is left to onInfo and onError.
        send_code.setText(message);
    }

    @Override
    public void onInfo(String message) {
        send_code.setEnabled(true);
        send_code.setText(message);
    }

    @Override
    public void onTip(String message) {
        // Next step is re-enabled before finishing. The flow then clears login state, opens the
        // login screen, and closes this screen with RESULT_OK.
        next_step.setEnabled(true);
        showToast("修改成功");
        // 清除登录状态
        LoginPresenter.logout2();
        LoginActivity.start(this);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onNotice(String message) {
        // Like onConfirm and onCancel, this only shows the message and re-enables next step,
        // leaving the screen open for another attempt.
        next_step.setEnabled(true);
        showToast(message);
    }

    @Override
    public void onAlert(String message) {
        next_step.setEnabled(true);
        showToast("绑定成功");
        Intent intent = new Intent("com.velsanix.mob.BIND_WX_NOFITY");
        // Limiting the broadcast to this app's package means only its own receivers get it.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onConfirm(String message) {
        showToast(message);
        next_step.setEnabled(true);
    }

    @Override
    public void onLoaded(BankModel model) {
        next_step.setEnabled(true);
        showToast("添加成功");
        //添加银行成功时，发送广播
        Intent addBankIntent = new Intent("com.velsanix.mob.ADD_BANK_SUCCESS_NOFITY");
        // The new BankModel travels as an extra. setPackage keeps the broadcast inside this app,
        // and receivers must also hold the NOTIFY permission. MyBankCardActivity listens for this
        // action and reloads its list.
        addBankIntent.putExtra("ADD_BANK_DATA", model);
        addBankIntent.setPackage(getPackageName());
        sendBroadcast(addBankIntent, "com.velsanix.fenlavex.permission.NOTIFY");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCancel(String message) {
        next_step.setEnabled(true);
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy, so it stops updating the send button once
        // the activity is going away.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
