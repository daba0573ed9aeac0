/*
 * Fetches the current user's published demand list through ApiManager and hands either the list or
 * the failure message to the MyDemandListCallback view. The callback runs asynchronously through
 * an ApiSubscriber built with the stored context.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.MyDemandModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.QueryUserPublishReceviveMsgRequest;

import java.util.List;

public class DemandPresenter {

    private MyDemandListCallback view;

    private Context context;

    public DemandPresenter(MyDemandListCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 查询我发布的需求列表(需求方信息).
     *
     * @param request 查询请求
     */
    public void queryReceivedDemands(QueryUserPublishReceviveMsgRequest request) {
        // The request object goes to queryPublishedReceiveMessages unchanged.
        ApiManager.getInstance().queryPublishedReceiveMessages(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<MyDemandModel>>>() {
                    @Override
                    public void onResult(HttpResult<List<MyDemandModel>> httpResult) {
                        // On success the MyDemandModel list from getData goes to onLoaded;
                        // otherwise only the message goes to onError.
                        if (!httpResult.getStatus()) {
                            view.onError(httpResult.getMessage());
                        } else {
                            view.onLoaded(httpResult.getData());
                        }
                    }
                }, context));
    }

}
