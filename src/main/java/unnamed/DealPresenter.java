/*
 * Sends deal-record and deal-summary queries through the shared ApiManager and passes each reply
 * to the TransactionCallback. Every request is wrapped in an ApiSubscriber built with the stored
 * context. In the callback, a false status sends the server message to the view and stops;
 * otherwise the data payload goes to the view.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.DealsumModel;
import com.fenlavex.network.entity.model.TransactionModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.DealRecordRequest;
import com.fenlavex.network.entity.request.DealsumRequest;

import java.util.List;

public class DealPresenter {
    private TransactionCallback view;
    private Context context;

    public DealPresenter(TransactionCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadDealRecords(DealRecordRequest param) {
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.queryDealRecords(param, new ApiSubscriber<HttpResult<List<TransactionModel>>>(new ApiCallback<HttpResult<List<TransactionModel>>>() {
            @Override
            public void onResult(HttpResult<List<TransactionModel>> listHttpResult) {
                // A failed record query reports through onError, whereas a failed summary query
                // below reports through onMessage.
                if (!listHttpResult.getStatus()) {
                    view.onError(listHttpResult.getMessage());
                    return;
                }

                view.onLoaded(listHttpResult.getData());
            }
        }, context));
    }

    public void loadDealSum(DealsumRequest param) {
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.fetchDealSummary(param, new ApiSubscriber<HttpResult<DealsumModel>>(new ApiCallback<HttpResult<DealsumModel>>() {
            @Override
            public void onResult(HttpResult<DealsumModel> listHttpResult) {
                if (!listHttpResult.getStatus()) {
                    view.onMessage(listHttpResult.getMessage());
                    return;
                }

                // Reached only when the status is true, and the summary payload is passed on as
                // received.
                view.onSummaryLoaded(listHttpResult.getData());
            }
        }, context));

    }
}
