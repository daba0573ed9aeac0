/*
 * Runs the four requests behind publishing a demand through ApiManager and reports each outcome to
 * the PublicCategoryCallback given at construction. Three of them use ApiSubscriber and read
 * HttpResult's getStatus. doWxOrder uses PaymentApiSubscriber instead and reads the isSucc, data
 * and message of a BaseResult. The methods keep no state between calls, so the view decides the
 * order in which the steps run.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.DoWxOrderEntity;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.DoWxOrderRequest;
import com.fenlavex.network.entity.request.GetCategoryAttrRequest;
import com.fenlavex.network.entity.request.UserPublishReceiveMsgChargeRequest;
import com.fenlavex.network.entity.request.UserPublishReceiveMsgRequest;
import com.fenlavex.network.entity.response.PublicSubCategoryDetailResponse;

import java.util.List;

/**
 * Publishing a demand: the category's attributes, the publish fee, paying it, and the publish.
 */
public class CategoryPublishPresenter {

    private PublicCategoryCallback view;

    /**
     * Handed to every subscriber together with its callback.
     */
    private Context context;

    public CategoryPublishPresenter(PublicCategoryCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadCategoryAttr(GetCategoryAttrRequest request) {
        ApiManager.getInstance().fetchCategoryAttributes(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<PublicSubCategoryDetailResponse>>>() {
                    @Override
                    public void onResult(HttpResult<List<PublicSubCategoryDetailResponse>> result) {
                        if (result.getStatus()) {
                            // On success the attribute list goes to onLoaded; otherwise the server
                            // message goes to onError.
                            view.onLoaded(result.getData());
                        } else {
                            view.onError(result.getMessage());
                        }
                    }
                }, context));
    }

    /**
     * The fee to pay before publishing; "0" or empty means none.
     */
    public void publishReceiveMsgCharge(UserPublishReceiveMsgChargeRequest request) {
        ApiManager.getInstance().publishReceiveMessageCharge(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<String>>() {
                    @Override
                    public void onResult(HttpResult<String> result) {
                        if (result.getStatus()) {
                            // On success the fee string from data, not the message, goes to onTip,
                            // and the view decides whether payment is needed.
                            view.onTip(result.getData());
                        } else {
                            view.onMessage(result.getMessage());
                        }
                    }
                }, context));
    }

    public void doWxOrder(DoWxOrderRequest request) {
        // Unlike the other requests, this one goes through PaymentApiSubscriber and is answered
        // with a BaseResult.
        ApiManager.getInstance().createWxOrder(request, new PaymentApiSubscriber<>(
                new ApiCallback<BaseResult<DoWxOrderEntity>>() {
                    @Override
                    public void onResult(BaseResult<DoWxOrderEntity> result) {
                        if (result.isSucc()) {
                            // On success the order entity in data goes to onOrderLoaded; on
                            // failure only the message reaches onNotice.
                            view.onOrderLoaded(result.data);
                        } else {
                            view.onNotice(result.message);
                        }
                    }
                }, context));
    }

    public void publishReceiveMsg(UserPublishReceiveMsgRequest request) {
        ApiManager.getInstance().publishReceiveMessage(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult result) {
                        if (result.getStatus()) {
                            // A successful publish sends its server message to onWarning. A
                            // failure goes to onMessage, the same callback the fee query uses for
                            // its failures.
                            view.onWarning(result.getMessage());
                        } else {
                            view.onMessage(result.getMessage());
                        }
                    }
                }, context));
    }
}
