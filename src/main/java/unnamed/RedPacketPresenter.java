/*
 * Fetches the user's red packet records with the caller's request object and hands the outcome to
 * the list callback. When the HttpResult status is true, the record list goes to onLoaded;
 * otherwise the server's message goes to onError.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.RedPacketModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.HongBaoRecordRequest;

import java.util.List;

/**
 * The red packet records.
 */
public class RedPacketPresenter {

    private RedPacketListCallback view;

    private Context context;

    public RedPacketPresenter(RedPacketListCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadRedPacketRecords(HongBaoRecordRequest request) {
        // Each call builds its own subscriber, so overlapping loads each report to the view on
        // their own.
        ApiManager.getInstance().queryRedPacketRecords(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<RedPacketModel>>>() {
                    @Override
                    public void onResult(HttpResult<List<RedPacketModel>> result) {
                        if (result.getStatus()) {
                            view.onLoaded(result.getData());
                        } else {
                            view.onError(result.getMessage());
                        }
                    }
                }, context));
    }
}
