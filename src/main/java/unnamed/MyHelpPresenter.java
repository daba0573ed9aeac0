/*
 * Fetches either help list with its own request type and sends both answers through one shared
 * handler. The screen gets the same onLoaded or onError callback whichever list it asked for.
 * Nothing in the callback says which list arrived, so the view has to remember which load it
 * started.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.HelpModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.HelpMeRequest;
import com.fenlavex.network.entity.request.MyHelpRequest;

import java.util.List;

/**
 * The two help lists: whom I helped and who helped me.
 */
public class MyHelpPresenter {

    private HelpPageCallback view;

    private Context context;

    public MyHelpPresenter(HelpPageCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 我帮过谁
     */
    public void loadMyHelp(MyHelpRequest request) {
        ApiManager.getInstance().queryMyHelp(request, loaded());
    }

    /**
     * 谁帮过我
     */
    public void loadHelpMe(HelpMeRequest request) {
        ApiManager.getInstance().requestHelp(request, loaded());
    }

    /** Both lists go to onLoaded, a refusal to onError. */
    private ApiSubscriber<HttpResult<List<HelpModel>>> loaded() {
        // A new subscriber is built for each request, because an Rx subscriber is unsubscribed
        // once its stream ends and one instance could not serve a second load.
        return new ApiSubscriber<>(
                new ApiCallback<HttpResult<List<HelpModel>>>() {
                    @Override
                    public void onResult(HttpResult<List<HelpModel>> result) {
                        if (result.getStatus()) {
                            view.onLoaded(result.getData());
                        } else {
                            view.onError(result.getMessage());
                        }
                    }
                }, context);
    }
}
