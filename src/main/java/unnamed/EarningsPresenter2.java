/*
 * Loads the wallet's cash balance and an earnings total through ApiManager and reports each result
 * to a differently named method of the FeedbackCallback given at construction. The balance goes to
 * onMessage, or to onError on failure; the earnings total goes to onWarning, or to onInfo on
 * failure.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.CashBalanceModel;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.EarningsDetailRequest;

/**
 * 我的钱包: the cash balance and yesterday's earnings.
 */
public class EarningsPresenter2 {

    private FeedbackCallback view;

    private Context context;

    public EarningsPresenter2(FeedbackCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadCashBalance() {
        // Takes no request object; fetchCashBalance is called with only the subscriber.
        ApiManager.getInstance().fetchCashBalance(new ApiSubscriber<>(
                new ApiCallback<BaseResult<CashBalanceModel>>() {
                    @Override
                    public void onResult(BaseResult<CashBalanceModel> baseResult) {
                        if (baseResult.isSucc()) {
                            // Only cashAmount reaches the view. data is read without a null check,
                            // so a successful result must carry a model.
                            view.onMessage(baseResult.data.cashAmount);
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context));
    }

    public void loadEarningsDetail(EarningsDetailRequest request) {
        ApiManager.getInstance().fetchEarningsDetail(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<String>>() {
                    @Override
                    public void onResult(HttpResult<String> result) {
                        if (result.getStatus()) {
                            // The total arrives as the data string, not the message.
                            view.onWarning(result.getData());
                        } else {
                            view.onInfo(result.getMessage());
                        }
                    }
                }, context));
    }
}
