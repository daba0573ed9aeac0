/*
 * Fetches service settings from the server through the shared ApiManager, using the stored
 * activity as the subscriber's context. loadServicePhone saves the returned phone value into
 * PreferenceStore under "SERVICE_PHONE". loadDisplayList sends a display-list query for dictionary
 * group "1".
 */
package unnamed;

import android.app.Activity;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.DisPlayModel;
import com.fenlavex.network.entity.model.ServiceTelModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.DisPlayRequest;
import com.fenlavex.network.entity.request.ServiceTelRequest;

import java.util.List;

public class ServiceInfoLoader {
    private Activity activity;

    public ServiceInfoLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadServicePhone() {
        // The request is sent with no fields set.
        ServiceTelRequest fetchServiceTelModel = new ServiceTelRequest();
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.fetchServiceTel(fetchServiceTelModel, new ApiSubscriber<HttpResult<ServiceTelModel>>(new ApiCallback<HttpResult<ServiceTelModel>>() {
            @Override
            public void onResult(HttpResult<ServiceTelModel> serviceTelModelHttpResult) {
                // On failure, the server message is shown as a toast and the stored phone value is
                // left unchanged.
                if (!serviceTelModelHttpResult.getStatus()) {
                    ToastUtil.showToast(serviceTelModelHttpResult.getMessage());
                    return;
                }
                // Overwrites any earlier value stored under the same key with the dictValue of the
                // returned model.
                PreferenceStore.getInstance().putString("SERVICE_PHONE", serviceTelModelHttpResult.getData().dictValue);
            }
        }, activity));
    }

    public void loadDisplayList() {
        DisPlayRequest fetchDisPlayRequest = new DisPlayRequest();
        fetchDisPlayRequest.dictGroupId = "1";
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.fetchDisplayList(fetchDisPlayRequest, new ApiSubscriber<HttpResult<List<DisPlayModel>>>(new ApiCallback<HttpResult<List<DisPlayModel>>>() {

            @Override
            public void onResult(HttpResult<List<DisPlayModel>> serviceTelModelHttpResult) {
                if (!serviceTelModelHttpResult.getStatus()) {
                    return;
                }
            }
        }, activity));
    }
}
