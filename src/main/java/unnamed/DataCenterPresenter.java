/*
 * Loads the data centre list through ApiManager and reports it to the CompanyListCallback given at
 * construction. A successful status sends the CompanyModel list to onLoaded, and a failed one
 * sends the server message to onError.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.CompanyModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.QueryDataCenterListRequest;

import java.util.List;

/**
 * The data centre list.
 */
public class DataCenterPresenter {

    private CompanyListCallback view;

    /**
     * Handed to the ApiSubscriber of every request.
     */
    private Context context;

    public DataCenterPresenter(CompanyListCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadDataCenters(QueryDataCenterListRequest request) {
        ApiManager.getInstance().queryDataCenterList(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<CompanyModel>>>() {
                    @Override
                    public void onResult(HttpResult<List<CompanyModel>> result) {
                        if (result.getStatus()) {
                            view.onLoaded(result.getData());
                        } else {
                            view.onError(result.getMessage());
                        }
                    }
                }, context));
    }
}
