/*
 * Loads a demand's details, with the helpers who answered it, through ApiManager and reports them
 * to the DemandDetailCallback given at construction. A successful status sends the
 * DemandMessageDetailModel to onLoaded, and a failed one sends the server message to onError.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.DemandMessageDetailModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.GetReceiveInfoAndPushListRequest;

/**
 * A demand with the helpers who answered it.
 */
public class DemandMessagePresenter {

    private DemandDetailCallback view;

    private Context context;

    public DemandMessagePresenter(DemandDetailCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Each call sends a new request; nothing is cached between calls.
     */
    public void loadDemandMessages(GetReceiveInfoAndPushListRequest request) {
        ApiManager.getInstance().fetchReceiveAndPushList(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<DemandMessageDetailModel>>() {
                    @Override
                    public void onResult(HttpResult<DemandMessageDetailModel> result) {
                        if (result.getStatus()) {
                            view.onLoaded(result.getData());
                        } else {
                            view.onError(result.getMessage());
                        }
                    }
                }, context));
    }
}
