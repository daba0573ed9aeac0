/*
 * Last registration step: it takes the phone number passed as "user_phone" by the registration
 * screen and asks for a password twice. When both entries are non-empty and equal, it posts the
 * phone and password as JSON. On success it opens LoginActivity and closes itself; on failure it
 * shows a toast and stays open so the user can try again.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.inter.ResponseListener;
import com.velsanix.fenlavex.protocol.RegisterProtocol;
import com.velsanix.fenlavex.utils.JsonUtils;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.ClearEditText;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivity extends BaseActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.password)
    ClearEditText mEdtPassword;
    @Bind(R.id.password_again)
    EditText mEdtPasswordAgain;
    @Bind(R.id.set_password_comfirm)
    Button mSetPasswordComfirm;
    /**
     * Set only from the intent in initData; performRegister sends it as "mobile".
     */
    private String mPhone;
    private String mPassword;
    private String mPasswordAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, 0);//设置状态栏透明色
        // Both calls come after ButterKnife.bind, because initTitleBar needs the bound title bar.
        initTitleBar();
        initData();
    }

    private void initData() {
        Intent pwdIntent = getIntent();
        mPhone = pwdIntent.getStringExtra("user_phone");
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.drawable.back_selector, "", "设置密码",0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                SetPasswordActivity.this.finish();
            }
        }, null);
    }

    @OnClick(R.id.set_password_comfirm)
    public void onClick(View v) {
        // Both fields are read on every click and kept in fields so that performRegister can send
        // the current password.
        mPassword = getEditValue(R.id.password);
        mPasswordAgain = getEditValue(R.id.password_again);
        switch (v.getId()) {
            case R.id.set_password_comfirm:
                // Emptiness is checked before equality, so two empty fields get the empty-password
                // message and not the mismatch one.
                if (!TextUtils.isEmpty(mPassword) && !TextUtils.isEmpty(mPasswordAgain)) {
                    if (mPassword.equals(mPasswordAgain)) {
                        performRegister();
                    } else {
                        ToastUtil.show(this, "两次密码不一致,请重新输入!");
                    }
                } else {
                    ToastUtil.show(this, "密码不能为空!");
                }
                break;
            default:
                break;
        }
    }

    private void performRegister() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mPhone);
        map.put("password", mPassword);
        String json = JsonUtils.map2Json(map);
        // The callback runs on this activity; after success it finishes, so back does not return
        // to the password form.
        RegisterProtocol.psot(json, new ResponseListener<String>() {
            @Override
            public void onSuccessResult(String resultObject) {
                ToastUtil.show(UIUtils.getContext(), "注册成功");
                System.out.println("注册成功的返回" + resultObject);
                Intent intent = new Intent();
                intent.setClass(SetPasswordActivity.this, LoginActivity.class);
                startActivity(intent);
                SetPasswordActivity.this.finish();
            }

            @Override
            public void onFailureResult(int resultCode) {
                // On failure the form stays filled in, so the user can press confirm again.
                ToastUtil.show(UIUtils.getContext(), "注册失败");
            }
        });
    }
}
