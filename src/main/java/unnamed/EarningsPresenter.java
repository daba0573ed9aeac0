package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.IncomeDetailModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.EarningsDetailRequest;
import com.fenlavex.network.entity.request.EarningsRecordRequest;

import java.util.List;

/**
 * 收益明细: the total of a period and its records.
 */
public class EarningsPresenter {

    private IncomeDetailCallback view;

    private Context context;

    public EarningsPresenter(IncomeDetailCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The total goes to onError, which shows it; a failure to onMessage.
     */
    public void loadEarningsDetail(EarningsDetailRequest request) {
        ApiManager.getInstance().fetchEarningsDetail(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<String>>() {
                    @Override
                    public void onResult(HttpResult<String> result) {
                        if (result.getStatus()) {
                            view.onError(result.getData());
                        } else {
                            view.onMessage(result.getMessage());
                        }
                    }
                }, context));
    }

    /**
     * The records come with the type they were asked for, so the screen can tell a page of the
     * shown tab from another tab's.
     */
    public void loadEarningsRecords(final EarningsRecordRequest request) {
        ApiManager.getInstance().queryEarningsRecords(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<IncomeDetailModel>>>() {
                    @Override
                    public void onResult(HttpResult<List<IncomeDetailModel>> result) {
                        if (result.getStatus()) {
                            view.onLoaded(result.getData(), request.type);
                        } else {
                            view.onWarning(result.getMessage());
                        }
                    }
                }, context));
    }
}
