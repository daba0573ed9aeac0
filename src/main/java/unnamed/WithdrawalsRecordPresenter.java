/*
 * Queries deal-log entries as withdrawal records through the shared ApiManager and passes either
 * the list or the error message to the WithdrawalRecordCallback.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.WithdrawalsRecordModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.QueryDealLogMessageRequest;

import java.util.List;

public class WithdrawalsRecordPresenter {
    private WithdrawalRecordCallback view;
    private Context context;

    public WithdrawalsRecordPresenter(WithdrawalRecordCallback view, Context context) {

        this.view = view;
        this.context = context;
    }

    public void queryWithdrawalsRecords(QueryDealLogMessageRequest param) {
        ApiManager apiManager = ApiManager.getInstance();

        // The ApiSubscriber is given the stored context along with the callback.
        apiManager.queryDealLog(param, new ApiSubscriber<HttpResult<List<WithdrawalsRecordModel>>>(new ApiCallback<HttpResult<List<WithdrawalsRecordModel>>>() {
            @Override
            public void onResult(HttpResult<List<WithdrawalsRecordModel>> listHttpResult) {

                // A false status reports getMessage through onFailure and returns, so
                // onRecordsLoaded receives data only from successful replies.
                if (!listHttpResult.getStatus()) {
                    view.onFailure(listHttpResult.getMessage());
                    return;
                }

                view.onRecordsLoaded(listHttpResult.getData());
            }
        }, context));
    }
}
