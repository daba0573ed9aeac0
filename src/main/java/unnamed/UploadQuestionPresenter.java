/*
 * Uploads a whole list of question requests in a single ApiManager call and reports the outcome to
 * the TextResultCallback. Unlike the other presenters here, it wraps the call in a
 * ProgressSubscriber rather than an ApiSubscriber.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.UploadQuestionRequest;

import java.util.List;

public class UploadQuestionPresenter {
    private TextResultCallback view;
    private Context context;

    public UploadQuestionPresenter(TextResultCallback view, Context context) {

        this.view = view;
        this.context = context;
    }

    public void uploadQuestions(List<UploadQuestionRequest>  param) {
        ApiManager apiManager = ApiManager.getInstance();

        apiManager.uploadQuestions(param, new ProgressSubscriber<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {

                // A false status sends the server message to onError and stops. Otherwise the same
                // message field goes to onSuccess, because the raw HttpResult carries no typed
                // data.
                if (!httpResult.getStatus()) {
                    view.onError(httpResult.getMessage());
                    return;
                }
                view.onSuccess(httpResult.getMessage());
            }
        }, context));

    }
}
