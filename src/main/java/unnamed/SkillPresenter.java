/*
 * Loads the user's published push-message (product) list and deletes single push messages through
 * ApiManager, reporting to the MySkillListCallback view. Each request wraps an ApiCallback in an
 * ApiSubscriber with the stored context. The HttpResult status of each response chooses the view
 * method. No state is kept between calls.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.MySkillModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.DelUserPushMessageRequest;
import com.fenlavex.network.entity.request.QueryUserPublishPushMsgRequest;

import java.util.List;

public class SkillPresenter {

    private MySkillListCallback view;

    private Context context;

    public SkillPresenter(MySkillListCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 查询我发布的产品列表(商品方信息)
     *
     * @param request 查询请求
     */
    public void queryPushMessages(QueryUserPublishPushMsgRequest request) {
        // The request goes to queryPublishedPushMessages unchanged.
        ApiManager.getInstance().queryPublishedPushMessages(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<MySkillModel>>>() {
                    @Override
                    public void onResult(HttpResult<List<MySkillModel>> httpResult) {
                        // On success the MySkillModel list from getData goes to onLoaded;
                        // otherwise only the message goes to onError.
                        if (!httpResult.getStatus()) {
                            view.onError(httpResult.getMessage());
                        } else {
                            view.onLoaded(httpResult.getData());
                        }
                    }
                }, context));
    }

    /**
     * 删除商品方信息(推送列表)
     *
     * @param request 删除请求
     */
    public void deletePushMessage(DelUserPushMessageRequest request) {
        ApiManager.getInstance().deletePushMessage(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult httpResult) {
                        if (!httpResult.getStatus()) {
                            // The server message is forwarded in both outcomes, and the status
                            // only chooses which view callback receives it.
                            view.onMessage(httpResult.getMessage());
                        } else {
                            view.onWarning(httpResult.getMessage());
                        }
                    }
                }, context));
    }

}
