/*
 * Sends one integer-identified request through ApiManager.fetchItemDetail and tells the
 * RefreshCallback whether it worked.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.network.BaseResult;

public class ItemActionPresenter {
    private RefreshCallback view;
    private Context context;

    public ItemActionPresenter(RefreshCallback view, Context context) {

        this.view = view;
        this.context = context;
    }

    public void deleteItem(int param) {
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.fetchItemDetail(param,
                new ApiSubscriber<BaseResult>(new ApiCallback<BaseResult>() {
                    @Override
                    public void onResult(BaseResult httpResult) {
                        // Success means the status equals "success" exactly. A null or any other
                        // status goes to onError with the server message, and onDone receives no
                        // data.
                        if ("success".equals(httpResult.status))
                            view.onDone();
                        else
                            view.onError(httpResult.message);
                    }
                }, context));

    }
}
