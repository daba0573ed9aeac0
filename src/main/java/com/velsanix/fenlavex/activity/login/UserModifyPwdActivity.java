/*
 * Lets a logged-in user change the password by typing the old and new one, each field with an eye
 * icon that masks or shows its text. On confirm, the trimmed inputs are compared and rejected if
 * equal. Otherwise a request holding the saved mobile and the new password goes to the code-entry
 * screen. The old password is only used for that equality check. The confirm button is disabled
 * after the hand-off and turned back on by onError, onMessage or onResume. A result with request
 * code 130 and RESULT_OK closes this screen.
 */
package com.velsanix.fenlavex.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.mywallet.NewInputCodeActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.request.ModifyPwdRequest;

import unnamed.AccountPresenter;
import unnamed.PreferenceStore;
import unnamed.VerifyCodeCallback;

public class UserModifyPwdActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback, VerifyCodeCallback {

    @BindView(R.id.old_pwd)
    EditText old_pwdEt;
    @BindView(R.id.old_open_img)
    ImageView old_open_img;
    @BindView(R.id.new_pwd)
    EditText new_pwdEt;
    @BindView(R.id.new_open_img)
    ImageView new_open_img;
    @BindView(R.id.sure_btn)
    Button sure_btn;

    private String oldPassword;
    private String newPassword;

    /* 密码显示状态  1:显示   2:隐藏*/
    private int oldPwdToggle = 0;
    /**
     * Both toggles start at 0, but initPasswordToggles sets them to 2 before any click. onClick
     * treats any value other than 2 as the shown state.
     */
    private int newPwdToggle = 0;

    private AccountPresenter presenter;

    private AppBarFragment appBarFragment;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserModifyPwdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);

        // Binding must come before initPasswordToggles and initClickListeners, because both use
        // the bound views.
        ButterKnife.bind(this);
        initAppBar();
        // The activity is passed in twice, as context and as the VerifyCodeCallback whose onError
        // and onMessage handle the outcomes.
        presenter = new AccountPresenter(this, this);

        initPasswordToggles();
        initClickListeners();
    }

    /**
     * Starts both fields masked with the closed-eye icon, matching state 2.
     */
    private void initPasswordToggles() {
        oldPwdToggle = 2;
        old_pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        old_open_img.setImageResource(R.drawable.eye);
        newPwdToggle = 2;
        new_pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        new_open_img.setImageResource(R.drawable.eye);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable logoDrawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable logoBg = getResources().getDrawable(R.color.app_color);
        ColorStateList textColor = getResources().getColorStateList(R.color.white);
        fragment.getBuilder().setTitle(getString(R.string.modify_pwd)).setTitleColor(textColor).setBackVisible(true)
                .setBackImage(logoDrawable)
                .setBackground(logoBg)
                .apply();
        fragment.showMessageFragment(true);
    }

    private void initClickListeners() {
        sure_btn.setOnClickListener(this);
        old_open_img.setOnClickListener(this);
        new_open_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.old_open_img:
                if (oldPwdToggle == 2) {// 隐藏
                    oldPwdToggle = 1;
                    // Swaps the password mask for a method that displays the typed characters.
                    old_pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    old_open_img.setImageResource(R.mipmap.eyes);

                } else {
                    oldPwdToggle = 2;
                    // Masks the field again and restores the eye icon, for any state other than 2.
                    old_pwdEt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    old_open_img.setImageResource(R.drawable.eye);
                }
                break;
            case R.id.new_open_img:
                if (newPwdToggle == 2) {// 隐藏
                    newPwdToggle = 1;
                    new_pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    new_open_img.setImageResource(R.mipmap.eyes);

                } else {
                    newPwdToggle = 2;
                    new_pwdEt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    new_open_img.setImageResource(R.drawable.eye);
                }
                break;
            case R.id.sure_btn:
                // Both values are trimmed before comparing. For example, "abc " and "abc" both
                // become "abc" and are rejected. Two empty fields are also equal and get the same
                // toast.
                oldPassword = old_pwdEt.getText().toString().trim();
                newPassword = new_pwdEt.getText().toString().trim();
                if (oldPassword.equals(newPassword)) {
                    showToast("新旧密码一致，请重新输入");
                    return;
                }
                ModifyPwdRequest modifyPwdRequest = new ModifyPwdRequest();
                // The mobile is read from the "userName" preference and is null when nothing was
                // saved.
                modifyPwdRequest.mobile = PreferenceStore.getInstance().getPreferences().getString("userName", null);
                modifyPwdRequest.password = newPassword;
                // The code screen takes over from here. This screen closes itself only through
                // onActivityResult or onError.
                NewInputCodeActivity.startForModifyPwd(this, 1, modifyPwdRequest);

                // The button stays disabled until onError, onMessage or onResume turns it back on,
                // so repeated taps cannot open more code screens in the meantime.
                sure_btn.setEnabled(false);
                break;
        }
    }

    @Override
    public void onError(String error) {
        sure_btn.setEnabled(true);
        showToast(error);
        sendBroadcast(new Intent("com.velsanix.mob.USERINFO_NOFITY"));
        finish();
    }

    @Override
    public void onMessage(String message) {
        // Unlike onError, a message keeps the screen open so the user can try again.
        sure_btn.setEnabled(true);
        showToast(message);
    }

    @Override
    public void onWarning(String message) {
    }

    @Override
    public void onInfo(String message) {
    }

    @Override
    public void onTip(String tip) {
    }

    @Override
    public void onNotice(String message) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again when the user comes back from the code screen, so the button works after any
        // return.
        sure_btn.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Drops the presenter and the password strings before the base class tears down.
        this.presenter = null;
        this.oldPassword = null;
        this.newPassword = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code combined with RESULT_OK closes the screen. Any other result
        // leaves it open.
        if (resultCode == RESULT_OK && requestCode == 130) {
            finish();
        }
    }
}
