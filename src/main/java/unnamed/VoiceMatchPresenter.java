/*
 * Sends a voice-match request through the shared ApiManager and passes the matched sub-message
 * category to the SubMessageCategoryCallback, wrapping the call in an ApiSubscriber built with the
 * stored context.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.SubMessageCategoryModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.VoiceMatchRequest;

public class VoiceMatchPresenter {
    private SubMessageCategoryCallback view;
    private Context context;

    public VoiceMatchPresenter(SubMessageCategoryCallback view, Context context) {

        this.view = view;
        this.context = context;
    }

    public void matchVoice(VoiceMatchRequest param) {
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.matchVoice(param, new ApiSubscriber<HttpResult<SubMessageCategoryModel>>(new ApiCallback<HttpResult<SubMessageCategoryModel>>() {
            @Override
            public void onResult(HttpResult<SubMessageCategoryModel> subMessageCategoryModel) {

                // A false status reports the server message through onMatchError and stops. Only a
                // true status hands the SubMessageCategoryModel payload to onLoaded.
                if (!subMessageCategoryModel.getStatus()) {
                    view.onMatchError(subMessageCategoryModel.getMessage());
                    return;
                }
                view.onLoaded(subMessageCategoryModel.getData());
            }
        }, context));

    }
}
