/*
 * Sends two requests through ApiManager, a parent-user query and an add-attention call, and passes
 * each response to the ParentQueryCallback view. Both wrap their ApiCallback in an ApiSubscriber
 * built with the stored context. The response's status flag picks which view method receives the
 * result. The presenter holds no state besides the view and the context.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.AddAttentionRequest;
import com.fenlavex.network.entity.request.QueryMyParentRequest;
import com.fenlavex.network.entity.response.QueryMyParentResponse;

public class AttentionPresenter {

    private ParentQueryCallback view;

    private Context context;

    public AttentionPresenter(ParentQueryCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 查询我上级列表
     */
    public void queryParent(QueryMyParentRequest request) {
        // The request object goes to queryParentUser unchanged.
        ApiManager.getInstance().queryParentUser(request, new ApiSubscriber<>(
                new ApiCallback<QueryMyParentResponse>() {
                    @Override
                    public void onResult(QueryMyParentResponse queryMyParentResponse) {
                        // This response exposes public status and message fields instead of
                        // HttpResult getters. A false status passes only the message to onError,
                        // and a true one passes the whole response to onLoaded.
                        if (!queryMyParentResponse.status) {
                            view.onError(queryMyParentResponse.message);
                        } else {
                            view.onLoaded(queryMyParentResponse);
                        }
                    }
                }, context));
    }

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
