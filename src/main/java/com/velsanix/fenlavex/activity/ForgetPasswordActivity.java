/*
 * Resets a password through the phone number. Requesting a code generates a number on the device,
 * stores it under "verify_code" in shared preferences, remembers which phone it went to, and asks
 * GetSmsCodeProtocol to deliver it; on success a 120-second countdown locks the request label.
 * Confirm checks the two password entries, then compares the typed code with the stored number and
 * the current phone with the one that received it, and only then posts the phone and new password.
 * onRecvData shows the server's message and closes the screen when status is 1.
 */
package com.velsanix.fenlavex.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.inter.ResponseListener;
import com.velsanix.fenlavex.protocol.GetSmsCodeProtocol;
import com.velsanix.fenlavex.utils.JsonUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.SpUtils;
import com.velsanix.fenlavex.utils.TextUtil;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.ClearEditText;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity1 {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.forget_edt_phone)
    ClearEditText mForgetEdtPhone;
    @Bind(R.id.forget_edt_code)
    EditText mForgetEdtCode;
    @Bind(R.id.forget_tv_getCode)
    TextView mForgetTvGetCode;
    @Bind(R.id.forget_edt_password)
    ClearEditText mForgetEdtPassword;
    @Bind(R.id.forget_edt_password_again)
    EditText mForgetEdtPasswordAgain;
    @Bind(R.id.login_pwd)
    RelativeLayout mLoginPwd;
    @Bind(R.id.forget_btn_confirm)
    Button mForgetBtnConfirm;
    /**
     * These four hold a trimmed snapshot of the inputs, refreshed by initStringData at the start
     * of every click.
     */
    private String mPhone;
    private String mCode;
    private String mPassword;
    private String mPasswordAgain;
    /**
     * Created anew after each successful send; onDestroy cancels whichever countdown is current so
     * it stops updating the label.
     */
    public MyCount mc;
    /**
     * Phone the latest code was sent to. It stays null until a send is attempted, and
     * mPhone.equals(null) is false, so confirming before any request always ends in the
     * verify-error toast.
     */
    private String mCodePhone;
    /**
     * Passed as the request type to post when the reset request is sent.
     */
    private static final String UPDATE_PWD = "update_pwd";

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }


    /**
     * init dereferences mTitleBar, so the ButterKnife binding here has to happen before init runs.
     */
    @Override
    public void findViews() {
        ButterKnife.bind(this);

    }

    @Override
    public void init() {

        initTitleBar();
    }

    @Override
    public void setListener() {

    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.drawable.back_selector, "", getString(R.string.find_password), 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
    }

    @OnClick({R.id.forget_tv_getCode, R.id.forget_btn_confirm})
    public void onclick(View v) {
        // Both branches read the field snapshot, so it is refreshed before the switch rather than
        // inside one case.
        initStringData();
        switch (v.getId()) {
            case R.id.forget_tv_getCode:
                // 获取验证码
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.show(UIUtils.getContext(), getString(R.string.enter_phone));
                } else {
                    if (!TextUtil.isPhoneNumber(mPhone)) {
                        ToastUtil.show(UIUtils.getContext(), getString(R.string.please_enter_phone));
                    } else {
                        performSendSmsCode(mPhone);
                    }
                }
                break;
            case R.id.forget_btn_confirm:
                // Checks run in order (empty password, mismatch, then code), and each failure
                // shows one toast and stops there.
                if (TextUtils.isEmpty(mPassword)) {
                    ToastUtil.show(this, "请输入新密码");
                    break;
                }
                if (!mPassword.equals(mPasswordAgain)) {
                    ToastUtil.show(this, "两次输入的密码不一致");
                    break;
                }
                // The stored int is compared as text: a stored 4821 matches only the exact input
                // "4821", not "04821".
                int v_code = SpUtils.getInt(this, "verify_code");
                // The phone must also be unchanged since the code was sent, so a code obtained for
                // one number cannot reset another.
                if (mCode.equals("" + v_code) && mPhone.equals(mCodePhone)) {
                    performResetPassword();
                } else {
                    ToastUtil.show(this, getString(R.string.verify_error));
                }
                break;
            default:
                break;
        }
    }

    private void initStringData() {
        mPhone = mForgetEdtPhone.getText().toString().trim();
        mCode = mForgetEdtCode.getText().toString().trim();
        mPassword = mForgetEdtPassword.getText().toString().trim();
        mPasswordAgain = mForgetEdtPasswordAgain.getText().toString().trim();
    }

    /**
     * Only the phone and the new password go to the server; the code was already checked on the
     * device.
     */
    private void performResetPassword() {
        HashMap<String,Object> params = new HashMap<>();

        params.put("mobile",mPhone);
        params.put("password",mPassword);
        post("http://203.0.113.10:8080/ssb-app/user/updatePassword.do", params, 0, UPDATE_PWD, true);
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    private void performSendSmsCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        // The code is stored before the request is made, and each new request overwrites it, so
        // only the most recent code passes the confirm check.
        int verifyCode = TextUtil.getVerifyCode();

        SpUtils.putInt(this, "verify_code", verifyCode);
        mCodePhone = phone;
        params.put("content", getString(R.string.sms_content) + verifyCode);
        params.put("mobileAvailable", "false");
        String jsonStr = JsonUtils.map2Json(params);

        GetSmsCodeProtocol.getSmsCode(jsonStr, new ResponseListener<String>() {
            @Override
            public void onSuccessResult(String resultObject) {
                System.out.println(resultObject);

                //点击按钮后，执行一个倒计时
                mc = new MyCount(120000, 1000);
                mc.start();

                ToastUtil.show(UIUtils.getContext(), getString(R.string.send_success));
            }

            @Override
            public void onFailureResult(int resultCode) {
                ToastUtil.show(UIUtils.getContext(), getString(R.string.send_fail));
            }
        });
    }

    /**
     * 实现倒计时
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mForgetTvGetCode.setText(getString(R.string.re_get));
            mForgetTvGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time: 119500 ms shows as 119.
            mForgetTvGetCode.setText("(" + millisUntilFinished / 1000 + ")" + getString(R.string.second_reget));
            mForgetTvGetCode.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // mc is still null when no send has succeeded, hence the guard.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s(response.toString());
        ToastUtil.show(response.optString("message"));
        // optInt yields 0 when status is missing, so the screen stays open on any reply that lacks
        // status 1.
        if(response.optInt("status") == 1){
            finish();
        }
    }
}
