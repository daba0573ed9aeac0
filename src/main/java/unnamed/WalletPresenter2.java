/*
 * Feeds the top-up screen through OrderUserCallback with three independent requests: the cash
 * balance, the creation of a WeChat order, and the current user. Each result is split on its
 * success flag, with success carrying data and failure carrying the server's message. Only the
 * order request uses PaymentApiSubscriber; the other two use ApiSubscriber.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.CashBalanceModel;
import com.fenlavex.network.entity.model.DoWxOrderEntity;
import com.fenlavex.network.entity.model.UserModel;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.request.DoWxOrderRequest;

/**
 * 充值: the balance, the WeChat order of a top-up, and the user's role afterwards.
 */
public class WalletPresenter2 {

    private OrderUserCallback view;

    private Context context;

    public WalletPresenter2(OrderUserCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadCashBalance() {
        ApiManager.getInstance().fetchCashBalance(new ApiSubscriber<>(
                new ApiCallback<BaseResult<CashBalanceModel>>() {
                    @Override
                    public void onResult(BaseResult<CashBalanceModel> baseResult) {
                        if (baseResult.isSucc()) {
                            // Only cashAmount is passed on, through onMessage, and on success data
                            // is assumed to be non-null.
                            view.onMessage(baseResult.data.cashAmount);
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context));
    }

    public void doWxOrder(DoWxOrderRequest request) {
        // This presenter only creates the order; anything done with the returned entity happens in
        // the view.
        ApiManager.getInstance().createWxOrder(request, new PaymentApiSubscriber<>(
                new ApiCallback<BaseResult<DoWxOrderEntity>>() {
                    @Override
                    public void onResult(BaseResult<DoWxOrderEntity> result) {
                        if (result.isSucc()) {
                            // Success hands the order entity to onOrderLoaded; failure sends the
                            // message to onWarning.
                            view.onOrderLoaded(result.data);
                        } else {
                            view.onWarning(result.message);
                        }
                    }
                }, context));
    }

    public void loadUserInfo() {
        ApiManager.getInstance().fetchUserInfo(new ApiSubscriber<>(
                new ApiCallback<BaseResult<UserModel>>() {
                    @Override
                    public void onResult(BaseResult<UserModel> baseResult) {
                        if (baseResult.isSucc()) {
                            // Success passes the whole user model to onUserLoaded; failure sends
                            // the message to onInfo.
                            view.onUserLoaded(baseResult.data);
                        } else {
                            view.onInfo(baseResult.message);
                        }
                    }
                }, context));
    }
}
