/*
 * Runs the SMS confirmation of a withdrawal through ImageUploadCallback. The flow is: load the
 * captcha bitmap, have the server check it and send the code, run the resend countdown, check the
 * entered code locally, then submit the withdrawal. Only the submission uses ProgressSubscriber;
 * the other requests use ApiSubscriber. Each request is independent, so the order of the steps is
 * kept by the screen calling them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.velsanix.fenlavex.base.AppConstants;
import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.WithdrawParams;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.request.VerifyCaptchaParams;

/**
 * The SMS confirmation of a WeChat withdrawal: image captcha, SMS code, the withdrawal.
 */
public class WithdrawPresenter2 {

    private ImageUploadCallback view;

    private Context context;

    public WithdrawPresenter2(ImageUploadCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * A captcha that cannot be had arrives as an error, which the subscriber shows.
     */
    public void loadCaptcha() {
        ApiManager.getInstance().fetchQrCodeBitmap(new ApiSubscriber<>(
                new ApiCallback<BaseResult<Bitmap>>() {
                    @Override
                    public void onResult(BaseResult<Bitmap> baseResult) {
                        // data is passed on without checking isSucc.
                        view.onLoaded(baseResult.data);
                    }
                }, context));
    }

    /**
     * Sends the SMS code once the image captcha is right; that goes to onError, where the screen
     * starts the countdown.
     */
    public void verifyCaptcha(VerifyCaptchaParams params) {
        ApiManager.getInstance().verifyCaptcha(params, new ApiSubscriber<>(
                new ApiCallback<BaseResult>() {
                    @Override
                    public void onResult(BaseResult baseResult) {
                        if (baseResult.isSucc()) {
                            view.onError(baseResult.message);
                        } else {
                            // A failed check sends the server's message to onMessage, and no
                            // countdown should follow.
                            view.onMessage(baseResult.message);
                        }
                    }
                }, context));
    }

    public CountdownTimer startCountdown() {
        // Already started when returned; it runs for AppConstants.TIMEOUT_SHORT and ticks every
        // ONE_SECOND.
        return new CountdownTimer(AppConstants.TIMEOUT_SHORT, AppConstants.ONE_SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left go to onWarning, so 59,400 ms shows 59; when the timer ends,
                // onInfo gets the get-code label back.
                view.onWarning((millisUntilFinished / 1000) + "秒后可重发");
            }

            @Override
            public void onFinish() {
                view.onInfo("获取验证码");
            }
        }.start();
    }

    /**
     * Only emptiness is checked: null or "" returns the message, while any other text, even a
     * single space, returns null.
     */
    public String validateCaptcha(String code) {
        if (TextUtils.isEmpty(code)) {
            return "验证码不能为空";
        }
        return null;
    }

    public void withdraw(WithdrawParams params) {
        ApiManager.getInstance().submitWithdraw(params, new ProgressSubscriber<>(
                new ApiCallback<BaseResult>() {
                    @Override
                    public void onResult(BaseResult baseResult) {
                        // Success calls onDone with no data; failure passes the server's message
                        // to onTip.
                        if (baseResult.isSucc()) {
                            view.onDone();
                        } else {
                            view.onTip(baseResult.message);
                        }
                    }
                }, context));
    }
}
