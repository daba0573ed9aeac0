/*
 * Sends the withdrawal screen's three requests through ApiManager and turns each HttpResult into
 * calls on the BalanceWithdrawalView given at construction. Each request wraps an ApiCallback in
 * an ApiSubscriber built with the stored context, and each callback checks getStatus first,
 * sending failures with the server message to an error method. Only queryDealLog wraps its call in
 * onRequestStart and onRequestFinish; queryBalance and saveWithdrawal report only the outcome.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.BalanceEntity;
import com.fenlavex.network.entity.model.WithdrawalsRecordModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.QueryBalanceRequest;
import com.fenlavex.network.entity.request.QueryDealLogMessageRequest;
import com.fenlavex.network.entity.request.SaveWithdrawalsRequest;

import java.util.List;

/**
 * 余额提现: the records, the balance with the bound bank card, and the withdrawal itself.
 */
public class BalanceWithdrawalPresenter {

    private BalanceWithdrawalView view;

    /**
     * Handed to every ApiSubscriber together with its callback.
     */
    private Context context;

    public BalanceWithdrawalPresenter(BalanceWithdrawalView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void queryDealLog(QueryDealLogMessageRequest request) {
        // Tells the view that a request has begun before it is sent; null fills the message
        // argument.
        view.onRequestStart(null);
        ApiManager.getInstance().queryDealLog(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<WithdrawalsRecordModel>>>() {
                    @Override
                    public void onResult(HttpResult<List<WithdrawalsRecordModel>> result) {
                        // onRequestFinish comes first on every result that reaches this callback,
                        // success or failure, so the view can end its loading state before records
                        // or an error are shown.
                        view.onRequestFinish(result.getMessage());
                        if (!result.getStatus()) {
                            view.onQueryFailed(result.getMessage());
                            return;
                        }
                        // The list goes to showRecords even when it is null or empty, and
                        // onRecordsEmpty then follows as a second call, so the view gets both.
                        view.showRecords(result.getData());
                        if (result.getData() == null || result.getData().isEmpty()) {
                            view.onRecordsEmpty(result.getMessage());
                        }
                    }
                }, context));
    }

    /**
     * The balance and bank card; a success without an account means no bank card is bound.
     */
    public void queryBalance(QueryBalanceRequest request) {
        ApiManager.getInstance().queryBalance(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<BalanceEntity>>() {
                    @Override
                    public void onResult(HttpResult<BalanceEntity> result) {
                        // Status is checked before data, so a failure that also has no data counts
                        // as a failed query and not as a missing bank card.
                        if (!result.getStatus()) {
                            view.onQueryFailed(result.getMessage());
                        } else if (result.getData() == null) {
                            view.onNoBankCard(result.getMessage());
                        } else {
                            view.onBalanceLoaded(result.getData());
                        }
                    }
                }, context));
    }

    public void saveWithdrawal(SaveWithdrawalsRequest request) {
        ApiManager.getInstance().saveWithdrawals(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult result) {
                        // The raw HttpResult is used here: only its status and message are read,
                        // and any data is ignored.
                        if (result.getStatus()) {
                            view.onWithdrawSuccess(result.getMessage());
                        } else {
                            view.onWithdrawFailed(result.getMessage());
                        }
                    }
                }, context));
    }
}
