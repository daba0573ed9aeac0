/*
 * Signs the user out through ApiManager and reports to a SessionCallback: onDone when the decoded
 * result reports success, onError with the server's message otherwise.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.network.BaseResult;

public class AccountPresenter2 {

    private SessionCallback view;

    private Context context;

    public AccountPresenter2(SessionCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 退出登录 (POST /api/v1/auth/logout, which ApiManager names fetchBalanceStatus).
     */
    public void logout() {
        // Transport failures never reach view; ApiSubscriber shows them as a toast instead.
        ApiManager.getInstance().fetchBalanceStatus(new ApiSubscriber<>(
                new ApiCallback<BaseResult>() {
                    @Override
                    public void onResult(BaseResult baseResult) {
                        if (baseResult.isSucc()) {
                            view.onDone();
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context));
    }
}
