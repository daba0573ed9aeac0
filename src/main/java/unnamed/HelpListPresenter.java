/*
 * Loads the helpers of a demand through ApiManager and reports them to the HelpListCallback given
 * at construction. A successful status sends the HelpModel list to onLoaded, and a failed one
 * sends the server message to onError.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.HelpModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.HelpMeRequest;

import java.util.List;

/**
 * 谁帮过我: the helpers of a demand.
 */
public class HelpListPresenter {

    private HelpListCallback view;

    private Context context;

    public HelpListPresenter(HelpListCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Each call sends a new request and keeps nothing between calls.
     */
    public void loadHelpMe(HelpMeRequest request) {
        ApiManager.getInstance().requestHelp(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<HelpModel>>>() {
                    @Override
                    public void onResult(HttpResult<List<HelpModel>> result) {
                        if (result.getStatus()) {
                            view.onLoaded(result.getData());
                        } else {
                            view.onError(result.getMessage());
                        }
                    }
                }, context));
    }
}
