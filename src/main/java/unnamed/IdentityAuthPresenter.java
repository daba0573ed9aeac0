/*
 * Submits an identity-authentication request through the shared ApiManager and reports the
 * server's answer to the IdentityAuthView, using an ApiSubscriber built with the stored context.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.IdentityAuthRequest;

public class IdentityAuthPresenter {
    private IdentityAuthView view ;
    private Context context;
    public IdentityAuthPresenter(IdentityAuthView view ,Context context) {

this.view=view;
this.context=context;
    }

    public void submitIdentityAuth(IdentityAuthRequest param){
        ApiManager apiManager=ApiManager.getInstance();

        // The raw HttpResult type carries no typed payload here. Only the status and the server
        // message are used, and the message goes to the view whatever the outcome.
        apiManager.authenticateIdentity(param, new ApiSubscriber<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {

                // Exactly one of onAuthFailed or onAuthSuccess fires for each response.
                if(!httpResult.getStatus()){
                    view.onAuthFailed(httpResult.getMessage());
                }else {
                    view.onAuthSuccess(httpResult.getMessage());
                }
            }
        },context));

    }
}
