/*
 * Drives the skill-publishing screen through two separate requests. loadCategoryAttr fetches a
 * category's attribute details for the form, sending them to onLoaded or the refusal message to
 * onError. cancelReceiveMsg sends the filled-in request to the publish endpoint and reports the
 * server's message either way. Neither call depends on the other having run.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.GetCategoryAttrRequest;
import com.fenlavex.network.entity.request.UserPublishReceiveMsgRequest;
import com.fenlavex.network.entity.response.PublicSubCategoryDetailResponse;

import java.util.List;

/**
 * Publishing a skill: the category's attributes and the publish.
 */
public class ReceiveMsgPresenter {

    private PublicSubCategoryCallback view;

    private Context context;

    public ReceiveMsgPresenter(PublicSubCategoryCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadCategoryAttr(GetCategoryAttrRequest request) {
        ApiManager.getInstance().fetchCategoryAttributes(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<PublicSubCategoryDetailResponse>>>() {
                    @Override
                    public void onResult(HttpResult<List<PublicSubCategoryDetailResponse>> result) {
                        if (result.getStatus()) {
                            view.onLoaded(result.getData());
                        } else {
                            view.onError(result.getMessage());
                        }
                    }
                }, context));
    }

    /**
     * Publishes the skill (message/userPublishPushMsg.do).
     */
    public void cancelReceiveMsg(UserPublishReceiveMsgRequest request) {
        ApiManager.getInstance().publishReceiveMessageAlt(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult result) {
                        if (result.getStatus()) {
                            // Success and refusal both carry the server's text and are told apart
                            // only by the callback: onWarning after a successful publish,
                            // onMessage after a refused one.
                            view.onWarning(result.getMessage());
                        } else {
                            view.onMessage(result.getMessage());
                        }
                    }
                }, context));
    }
}
