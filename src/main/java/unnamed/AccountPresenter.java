/*
 * Validates the phone number, verification code and password fields of account forms, and sends
 * verification-code and change-password requests through ApiManager. Each validate method returns
 * an error text or an empty result, and validateRegistration chains them so the first failing
 * field decides the answer. The network calls wrap an ApiCallback in an ApiSubscriber built with
 * the stored context, and a callback on the VerifyCodeCallback view is chosen by the response
 * status. startCountdown updates the view's resend label on each tick until the timer ends.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.velsanix.fenlavex.base.AppConstants;
import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.ModifyPwdRequest;
import com.fenlavex.network.entity.request.SendCodeRequest;

public class AccountPresenter {

    /**
     * The view receives every message, tip and notice produced here, including those from
     * asynchronous network results and timer ticks.
     */
    private VerifyCodeCallback view;

    /**
     * Passed into every ApiSubscriber this class creates.
     */
    private Context context;

    public AccountPresenter(VerifyCodeCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 验证电话号码
     *
     * @param mobile 当前的电话号码
     * @return null 表示号码正确，否则为错误提示
     */
    public String validatePhone(String mobile) {
        // TextUtils.isEmpty is true for null as well as "", so a null number gets the empty-number
        // message instead of reaching matches.
        if (TextUtils.isEmpty(mobile)) {
            return "手机号码不能为空";
        } else {
            // Accepts exactly 11 digits starting with 1: "13812345678" passes, while "1381234567"
            // (10 digits) and "23812345678" (wrong first digit) fail.
            String regExp = "^1[0-9]{10}$";
            if (!mobile.matches(regExp)) {
                return "请输入正确的手机号！";
            }

        }
        return null;
    }

    public String validateCode(String code) {
        // Only emptiness is checked here; the code's length and format are not.
        if (TextUtils.isEmpty(code)) {
            return "验证码不能为空";
        }
        return null;
    }

    public String validatePassword(String pwd) {

        if (TextUtils.isEmpty(pwd)) {
            return "密码不能为空";
        } else {
            // The two lookaheads reject strings made only of digits or only of letters, so
            // "abc123" passes while "123456" and "abcdef" fail; underscores, other symbols and
            // lengths outside 6 to 20 also fail.
            String regExp = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
            if (!pwd.matches(regExp)) {
                return "密码必须由6到20位的数字与字母组成！";
            }
        }
        return null;
    }

    public String validatePasswordMatch(String pwd1, String pwd2) {
        // pwd1 must be non-null because equals is called on it; a match returns "" rather than
        // null.
        if (!pwd1.equals(pwd2)) {
            return "前后密码不统一!";
        }
        return "";
    }

    /**
     * 验证注册信息
     *
     * @param mobile          账号
     * @param verificationCode 验证码
     * @param password        密码
     * @param password_again  重复密码
     * @return 如果通过验证则返回null,否则返回验证结果
     */
    public String validateRegistration(String mobile, String verificationCode,
                                       String password, String password_again) {
        // Checks run in the order phone, code, password, match, and each runs only if the previous
        // result is empty. For example, an empty phone reports its own message even when the
        // passwords also differ.
        String result = validatePhone(mobile);
        if (TextUtils.isEmpty(result)) {
            result = validateCode(verificationCode);
            if (TextUtils.isEmpty(result)) {
                result = validatePassword(password);
                if (TextUtils.isEmpty(result)) {
                    result = validatePasswordMatch(password, password_again);
                    if (TextUtils.isEmpty(result)) {
                        // Turns the "" that validatePasswordMatch returns on a match into the null
                        // that callers test for.
                        result = null;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 发送手机验证码.
     *
     * @param mobile          手机号
     * @param mobileAvailable 手机可用标识
     */
    public void sendVerificationCode(final String mobile, final String mobileAvailable) {
        SendCodeRequest sendCodeRequest = new SendCodeRequest();
        // The mobileAvailable flag is passed to the server unchanged with the number.
        sendCodeRequest.mobile = mobile;
        sendCodeRequest.mobileAvailable = mobileAvailable;
        ApiManager.getInstance().sendVerificationCode(sendCodeRequest, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult code) {
                        // A false status shows the server message as a warning and a true one as
                        // info, so the view gets text either way.
                        if (!code.getStatus()) {
                            view.onWarning(code.getMessage());
                        } else {
                            view.onInfo(code.getMessage());
                        }
                    }
                }, context));
    }

    /**
     * 修改密码.
     *
     */
    public void changePassword(ModifyPwdRequest request) {
        ApiManager.getInstance().changePassword(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult code) {
                        if (!code.getStatus()) {
                            view.onMessage(code.getMessage());
                        } else {
                            view.onError(code.getMessage());
                        }
                    }
                }, context));
    }

    public CountdownTimer startCountdown() {
        // Returns a timer that is already started, ticking every ONE_SECOND until TIMEOUT_SHORT
        // has passed.
        return new CountdownTimer(AppConstants.TIMEOUT_SHORT, AppConstants.ONE_SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59500 ms left shows "59秒后可重发".
                view.onTip((millisUntilFinished/1000) + "秒后可重发");
            }
            @Override
            public void onFinish() {
                // When the countdown ends, the label goes back to the request-code prompt.
                view.onNotice("获取验证码");
            }
        }.start();
    }

}
