/*
 * Loads the user's follow list and sends add-attention requests through ApiManager, reporting to
 * the MyFansListCallback view. Both requests wrap an ApiCallback in an ApiSubscriber with the
 * stored context. The HttpResult status of each response picks the view method. The presenter
 * keeps no state other than the view and the context.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.MyFansModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.AddAttentionRequest;
import com.fenlavex.network.entity.request.MyConcernRequest;

import java.util.List;

public class FansPresenter {

    private MyFansListCallback view;

    private Context context;

    public FansPresenter(MyFansListCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 查询我的关注列表(我关注了谁).
     *
     * @param request 查询请求
     */
    public void queryConcerns(MyConcernRequest request) {
        // queryConcerns calls the queryMyFans endpoint with the request unchanged.
        ApiManager.getInstance().queryMyFans(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<MyFansModel>>>() {

                    @Override
                    public void onResult(HttpResult<List<MyFansModel>> httpResult) {
                        // On success the MyFansModel list from getData goes to onLoaded; otherwise
                        // only the message goes to onError.
                        if (!httpResult.getStatus()) {
                            view.onError(httpResult.getMessage());
                        } else {
                            view.onLoaded(httpResult.getData());
                        }
                    }
                }, context));
    }

    /**
     * 添加关注
     *
     * @param request 关注请求
     */
    public void addAttention(AddAttentionRequest request){
        ApiManager.getInstance().addAttention(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult httpResult) {
                        // A failed add shows the server message as a warning, and a successful one
                        // shows it as a plain message.
                        if (!httpResult.getStatus()) {
                            view.onWarning(httpResult.getMessage());
                        } else {
                            view.onMessage(httpResult.getMessage());
                        }
                    }
                }, context));
    }

}
