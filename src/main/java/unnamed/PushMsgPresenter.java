/*
 * Requests one page of the user's push messages per call, passing page and pageSize through
 * unchanged. A successful BaseResult hands its data list to onLoaded; otherwise the server's
 * message goes to onError. Nothing is kept here between pages.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.PushMsgModel;
import com.fenlavex.network.entity.network.BaseResult;

import java.util.List;

/**
 * The push messages sent to the user, page by page.
 */
public class PushMsgPresenter {

    private PushMsgListCallback view;

    private Context context;

    public PushMsgPresenter(PushMsgListCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadPushMessages(int page, int pageSize) {
        ApiManager.getInstance().fetchPushMessages(page, pageSize, new ApiSubscriber<>(
                new ApiCallback<BaseResult<List<PushMsgModel>>>() {
                    @Override
                    public void onResult(BaseResult<List<PushMsgModel>> baseResult) {
                        // isSucc alone picks the route, and the data list is passed on as it
                        // arrived.
                        if (baseResult.isSucc()) {
                            view.onLoaded(baseResult.data);
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context));
    }
}
