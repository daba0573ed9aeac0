/*
 * Loads the categories a demand can be published under, passing the caller's request object to the
 * network client unchanged. The HttpResult status flag picks the route: true sends the category
 * list to onLoaded, and false sends the server message to onError.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.MessageCategoryModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.GetMessageCategoryListRequest;

import java.util.List;

/**
 * The demand categories to publish under.
 */
public class MessageCategoryPresenter {

    private MessageCategoryCallback view;

    private Context context;

    public MessageCategoryPresenter(MessageCategoryCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadMessageCategories(GetMessageCategoryListRequest request) {
        ApiManager.getInstance().fetchMessageCategories(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<MessageCategoryModel>>>() {
                    @Override
                    public void onResult(HttpResult<List<MessageCategoryModel>> result) {
                        // getStatus plays the part here that isSucc plays for BaseResult answers;
                        // the list is handed on as it arrived, without filtering.
                        if (result.getStatus()) {
                            view.onLoaded(result.getData());
                        } else {
                            view.onError(result.getMessage());
                        }
                    }
                }, context));
    }
}
