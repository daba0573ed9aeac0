/*
 * Loads one page of withdrawal-schedule entries for a deal record and passes them to the
 * WithdrawScheduleCallback, using an ApiSubscriber built with the stored context.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.WithdrawScheduleModel;
import com.fenlavex.network.entity.network.BaseResult;

import java.util.List;

public class WithdrawSchedulePresenter {
    private WithdrawScheduleCallback view;
    private Context context;

    public WithdrawSchedulePresenter(WithdrawScheduleCallback view, Context context) {

        this.view = view;
        this.context = context;
    }

    /**
     * startIndex, pageSize and dealRecordId go to the request unchanged; the deal record id is
     * logged at error level first.
     */
    public void loadWithdrawSchedule(int startIndex, int pageSize, int dealRecordId) {
        Logger.logError("datasssss:" + dealRecordId);

        ApiManager apiManager = ApiManager.getInstance();
        apiManager.fetchWithdrawSchedule(startIndex, pageSize, dealRecordId, new ApiSubscriber<BaseResult<List<WithdrawScheduleModel>>>(new ApiCallback<BaseResult<List<WithdrawScheduleModel>>>() {
            @Override
            public void onResult(BaseResult<List<WithdrawScheduleModel>> listBaseResult) {

                // This reply is a BaseResult, so success is the status text "success" rather than
                // a boolean. A null or any other text goes to onError with the message.
                if ("success".equals(listBaseResult.status))
                    view.onLoaded(listBaseResult.data);
                else
                    view.onError(listBaseResult.message);
            }
        }, context));
    }
}
