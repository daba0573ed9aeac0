/*
 * Drives the registration screen through AvatarUploadCallback. It loads a captcha bitmap, has the
 * server check that captcha, runs a resend countdown, checks the form locally, registers and then
 * signs in. Each request goes through the ApiManager singleton, wrapped in an ApiSubscriber or
 * ProgressSubscriber around an ApiCallback, and each result is sent to a view method chosen by its
 * success flag. Local checks are handed to an AccountPresenter. A successful sign-in stores the
 * token and the user before the view is told.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.velsanix.fenlavex.base.AppConstants;
import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.UserModel;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.LoginRequest;
import com.fenlavex.network.entity.request.RegisterRequest;
import com.fenlavex.network.entity.request.VerifyCaptchaParams;

/**
 * Registration: the image captcha, the SMS code, the registration and the sign-in after it.
 */
public class RegisterPresenter {

    private AvatarUploadCallback view;

    private Context context;

    private AccountPresenter validator;

    public RegisterPresenter(AvatarUploadCallback view, Context context) {
        this.view = view;
        this.context = context;
        // The validator is built with a null view, and this class only calls its validate methods,
        // which return a message string.
        validator = new AccountPresenter(null, context);
    }

    /**
     * A captcha that cannot be had arrives as an error, which the subscriber shows.
     */
    public void loadCaptcha() {
        ApiManager.getInstance().fetchQrCodeBitmap(new ApiSubscriber<>(
                new ApiCallback<BaseResult<Bitmap>>() {
                    @Override
                    public void onResult(BaseResult<Bitmap> baseResult) {
                        // The bitmap is passed on without checking isSucc, so the view receives
                        // whatever data holds.
                        view.onLoaded(baseResult.data);
                    }
                }, context));
    }

    public String validatePhone(String mobile) {
        // Returns the validator's message for the number; as validateRegister shows, a null or
        // empty result means the number passed.
        return validator.validatePhone(mobile);
    }

    /**
     * Sends the SMS code once the image captcha is right.
     */
    public void verifyCaptcha(VerifyCaptchaParams params) {
        ApiManager.getInstance().verifyCaptcha(params, new ApiSubscriber<>(
                new ApiCallback<BaseResult>() {
                    @Override
                    public void onResult(BaseResult baseResult) {
                        // Both branches carry the server's message: success goes to onInfo and
                        // failure to onWarning.
                        if (baseResult.isSucc()) {
                            view.onInfo(baseResult.message);
                        } else {
                            view.onWarning(baseResult.message);
                        }
                    }
                }, context));
    }

    public CountdownTimer startCountdown() {
        // The timer is already started when returned, and the caller holds the only reference to
        // it.
        return new CountdownTimer(AppConstants.TIMEOUT_SHORT, AppConstants.ONE_SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 4,999 ms left shows 4 and the
                // label counts down in whole seconds.
                view.onTip((millisUntilFinished / 1000) + "秒后可重发");
            }

            @Override
            public void onFinish() {
                // When time runs out, the view gets the get-code label back.
                view.onNotice("获取验证码");
            }
        }.start();
    }

    /**
     * null when the mobile, the code and the password are acceptable, else the first complaint.
     */
    public String validateRegister(String mobile, String password, String code) {
        // The checks run in the order phone, code, password, and they stop at the first non-empty
        // message. For example, a valid phone with an empty code returns the code message, and the
        // password is never checked, even though it comes before the code in the parameter list.
        String result = validator.validatePhone(mobile);
        if (TextUtils.isEmpty(result)) {
            result = validator.validateCode(code);
        }
        if (TextUtils.isEmpty(result)) {
            result = validator.validatePassword(password);
        }
        return result;
    }

    /**
     * A registration that went through goes to onError, where the screen signs in.
     */
    public void register(RegisterRequest request) {
        ApiManager.getInstance().register(request, new ProgressSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult result) {
                        // A false status sends the server's message to onMessage.
                        if (result.getStatus()) {
                            view.onError(result.getMessage());
                        } else {
                            view.onMessage(result.getMessage());
                        }
                    }
                }, context));
    }

    public void login(LoginRequest request) {
        ApiManager.getInstance().login(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<UserModel>>() {
                    @Override
                    public void onResult(HttpResult<UserModel> result) {
                        if (result.getStatus()) {
                            // The token is applied to ApiManager and saved under "token" in
                            // PreferenceStore, and the user is saved via LoginPresenter, all
                            // before onAlert is called. A true status assumes getData() is
                            // present.
                            ApiManager.setToken(result.getData().token);
                            PreferenceStore.getInstance().putString("token", result.getData().token);
                            LoginPresenter.saveUserInfo(result.getData());
                            view.onAlert(result.getMessage());
                        } else {
                            // A failed sign-in stores nothing and passes the server's message to
                            // onConfirm.
                            view.onConfirm(result.getMessage());
                        }
                    }
                }, context));
    }
}
