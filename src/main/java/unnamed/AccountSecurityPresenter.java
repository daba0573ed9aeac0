/*
 * Each request method sends one call through ApiManager and routes the decoded answer to its own
 * pair of BankCardCallback methods, success first and failure second, passing the server's message
 * or data. Failures before any body arrives are toasted by ApiSubscriber and never reach the view.
 * sendCode and startCountdown serve the SMS step, and validateVerifyCode checks the typed code
 * locally without a request.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.velsanix.fenlavex.base.AppConstants;
import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.BankModel;
import com.fenlavex.network.entity.model.BindWxRequest;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.ModifyPwdRequest;
import com.fenlavex.network.entity.request.SendCodeRequest;
import com.fenlavex.network.entity.request.UpdateBankInfoRequest;

/**
 * The SMS-confirmed account operations: change the password, bind WeChat, add a bank card.
 */
public class AccountSecurityPresenter {

    private BankCardCallback view;

    private Context context;

    public AccountSecurityPresenter(BankCardCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void sendCode(String mobile, String mobileAvailable) {
        SendCodeRequest request = new SendCodeRequest();
        request.mobile = mobile;
        request.mobileAvailable = mobileAvailable;
        ApiManager.getInstance().sendVerificationCode(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult code) {
                        // A decoded answer still carries its own status, so success and failure
                        // are told apart here: onMessage or onError, both with the server's
                        // message.
                        if (code.getStatus()) {
                            view.onMessage(code.getMessage());
                        } else {
                            view.onError(code.getMessage());
                        }
                    }
                }, context));
    }

    /**
     * Returns the started timer so the caller keeps hold of it; it ticks every ONE_SECOND until
     * TIMEOUT_SHORT runs out.
     */
    public CountdownTimer startCountdown() {
        return new CountdownTimer(AppConstants.TIMEOUT_SHORT, AppConstants.ONE_SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated by integer division: 59,400 ms shows 59.
                view.onWarning((millisUntilFinished / 1000) + "秒后可重发");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label goes back to the request text through onInfo.
                view.onInfo("获取验证码");
            }
        }.start();
    }

    public String validateVerifyCode(String code) {
        // isEmpty is true for null and for an empty string; a code of only spaces passes.
        if (TextUtils.isEmpty(code)) {
            return "验证码不能为空";
        }
        // null means the code is acceptable; any other return is the message to show.
        return null;
    }

    public void modifyPassword(ModifyPwdRequest request) {
        ApiManager.getInstance().changePassword(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult code) {
                        // Password change answers go to onTip on success and onNotice on failure,
                        // both with the server's message.
                        if (code.getStatus()) {
                            view.onTip(code.getMessage());
                        } else {
                            view.onNotice(code.getMessage());
                        }
                    }
                }, context));
    }

    public void bindWechat(BindWxRequest request) {
        ApiManager.getInstance().bindWx(request, new ApiSubscriber<>(
                new ApiCallback<BaseResult>() {
                    @Override
                    public void onResult(BaseResult baseResult) {
                        // The bind answer is checked with BaseResult.isSucc rather than
                        // HttpResult.getStatus; success goes to onAlert, failure to onConfirm.
                        if (baseResult.isSucc()) {
                            view.onAlert(baseResult.message);
                        } else {
                            view.onConfirm(baseResult.message);
                        }
                    }
                }, context));
    }

    public void updateBankInfo(UpdateBankInfoRequest request) {
        ApiManager.getInstance().updateBankInfo(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<BankModel>>() {
                    @Override
                    public void onResult(HttpResult<BankModel> result) {
                        if (result.getStatus()) {
                            // Only this call hands data on success: the BankModel from the answer;
                            // failure passes just the message to onCancel.
                            view.onLoaded(result.getData());
                        } else {
                            view.onCancel(result.getMessage());
                        }
                    }
                }, context));
    }
}
