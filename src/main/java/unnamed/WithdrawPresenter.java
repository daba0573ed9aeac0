/*
 * Serves the withdrawal screen through ProfileActionCallback. It loads the cash balance together
 * with the bound WeChat openId, sends an SMS code for a mobile number and runs the resend
 * countdown. Each server answer is split on its success flag and routed to a particular view
 * method, as noted at each branch. The countdown is not tied to sendCode; the caller starts it
 * separately.
 */
package unnamed;

import android.content.Context;

import com.velsanix.fenlavex.base.AppConstants;
import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.CashBalanceModel;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.SendCodeRequest;

/**
 * 提现: the balance with the bound WeChat account, and the SMS code.
 */
public class WithdrawPresenter {

    private ProfileActionCallback view;

    private Context context;

    public WithdrawPresenter(ProfileActionCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The balance and the WeChat openId (empty when none is bound).
     */
    public void loadBalance() {
        ApiManager.getInstance().fetchCashBalance(new ApiSubscriber<>(
                new ApiCallback<BaseResult<CashBalanceModel>>() {
                    @Override
                    public void onResult(BaseResult<CashBalanceModel> baseResult) {
                        if (baseResult.isSucc()) {
                            // Both values come from the same model, so the balance and the binding
                            // state reach onDetail together.
                            view.onDetail(baseResult.data.cashAmount, baseResult.data.openId);
                        } else {
                            // A failed balance request sends its message to onSuccess.
                            view.onSuccess(baseResult.message);
                        }
                    }
                }, context));
    }

    /**
     * Both arguments are copied into the request as given, with no local check.
     */
    public void sendCode(String mobile, String mobileAvailable) {
        SendCodeRequest request = new SendCodeRequest();
        request.mobile = mobile;
        request.mobileAvailable = mobileAvailable;
        ApiManager.getInstance().sendVerificationCode(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult code) {
                        // A true status sends the message to onWarning and a false one to onError.
                        if (code.getStatus()) {
                            view.onWarning(code.getMessage());
                        } else {
                            view.onError(code.getMessage());
                        }
                    }
                }, context));
    }

    public CountdownTimer startCountdown() {
        // Runs for AppConstants.TIMEOUT_SHORT in ONE_SECOND steps and is already started when
        // returned.
        return new CountdownTimer(AppConstants.TIMEOUT_SHORT, AppConstants.ONE_SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Floors to whole seconds, so 59,400 ms left shows 59; at the end onFailure
                // receives the get-code label.
                view.onInfo((millisUntilFinished / 1000) + "秒后可重发");
            }

            @Override
            public void onFinish() {
                view.onFailure("获取验证码");
            }
        }.start();
    }
}
