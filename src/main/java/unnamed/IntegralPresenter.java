/*
 * Fetches the user's point balance once per loadIntegral call and routes the answer to the
 * callback. A successful result's integral value goes to onSelected, and a refused one's server
 * message goes to onError.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.QueryIntegralModel;
import com.fenlavex.network.entity.network.BaseResult;

/**
 * The user's points (我的积分).
 */
public class IntegralPresenter {

    private ItemSelectCallback view;

    private Context context;

    public IntegralPresenter(ItemSelectCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadIntegral() {
        ApiManager.getInstance().fetchIntegral(new ApiSubscriber<>(
                new ApiCallback<BaseResult<QueryIntegralModel>>() {
                    @Override
                    public void onResult(BaseResult<QueryIntegralModel> baseResult) {
                        if (baseResult.isSucc()) {
                            // Only the integral field of the returned model reaches the screen;
                            // the rest of the model is dropped here.
                            view.onSelected(baseResult.data.integral);
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context));
    }
}
