/*
 * Loads home-screen data (paged messages, sign-in info, news count and a dictionary) and submits a
 * WeChat order through ApiManager, forwarding each result to the HomeDataCallback view. Most calls
 * use BaseResult and judge success with isSucc, but loadDictionary compares the status text
 * instead. The order request uses PaymentApiSubscriber, while every other request uses
 * ApiSubscriber with the stored context. The calls are independent and may be made in any order.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.DictMtcVo;
import com.fenlavex.network.entity.model.DoWxOrderEntity;
import com.fenlavex.network.entity.model.HomeFindMessagesModel;
import com.fenlavex.network.entity.model.NewsModel;
import com.fenlavex.network.entity.model.SignInInfoModel;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.request.DoWxOrderRequest;

import java.util.List;

public class HomePresenter {

    private HomeDataCallback view;

    private Context context;

    public HomePresenter(HomeDataCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadHomeMessages(int pageIndex, int pageSize) {
        // pageIndex and pageSize go to the server unchanged; no range check is made here.
        ApiManager.getInstance().fetchHomeFindMessages(pageIndex, pageSize, new ApiSubscriber<>(
                new ApiCallback<BaseResult<List<HomeFindMessagesModel>>>() {
                    @Override
                    public void onResult(BaseResult<List<HomeFindMessagesModel>> baseResult) {
                        // BaseResult exposes public data and message fields instead of
                        // HttpResult's getters; failures here go to onError2.
                        if (baseResult.isSucc()) {
                            view.onLoaded(baseResult.data);
                        } else {
                            view.onError2(baseResult.message);
                        }
                    }
                }, context));
    }

    public void loadSignInInfo() {
        ApiManager.getInstance().fetchSignInInfo(new ApiSubscriber<>(
                new ApiCallback<BaseResult<SignInInfoModel>>() {
                    @Override
                    public void onResult(BaseResult<SignInInfoModel> baseResult) {
                        // A failure is shown through onInfo rather than as an error.
                        if (baseResult.isSucc()) {
                            view.onSignInLoaded(baseResult.data);
                        } else {
                            view.onInfo(baseResult.message);
                        }
                    }
                }, context));
    }

    public void loadNews() {
        ApiManager.getInstance().fetchLatestNews(new ApiSubscriber<>(
                new ApiCallback<BaseResult<NewsModel>>() {
                    @Override
                    public void onResult(BaseResult<NewsModel> baseResult) {
                        // Only the total field of the NewsModel reaches the view. A failure whose
                        // code is 1001 goes to onInfo, and any other failure goes to onMessage.
                        if (baseResult.isSucc()) {
                            view.onCount(baseResult.data.total);
                        } else if (1001 == baseResult.code){
                            view.onInfo(baseResult.message);
                        } else {
                            view.onMessage(baseResult.message);
                        }
                    }
                }, context));
    }

    public void loadDictionary() {
        ApiManager.getInstance().fetchStringResult(new ApiSubscriber<>(
                new ApiCallback<BaseResult<String>>() {
                    @Override
                    public void onResult(BaseResult<String> result) {
                        // Success is the status text equal to "success". The data arrives as a
                        // JSON string that DictMtcVo.fromJson parses, and the result is cast back
                        // to DictMtcVo.
                        if ("success".equals(result.status)) {
                            DictMtcVo dictMtcVo = (DictMtcVo) new DictMtcVo().fromJson(result.data);
                            view.onDictLoaded(dictMtcVo);
                        } else {
                            view.onWarning(result.message);
                        }
                    }
                }, context));
    }

    public void submitWxOrder(DoWxOrderRequest request) {
        // This request uses PaymentApiSubscriber instead of ApiSubscriber. On success the order
        // entity goes to onOrderLoaded; otherwise the message goes to onTip.
        ApiManager.getInstance().createWxOrder(request, new PaymentApiSubscriber<>(
                new ApiCallback<BaseResult<DoWxOrderEntity>>() {
                    @Override
                    public void onResult(BaseResult<DoWxOrderEntity> result) {
                        if (result.isSucc()) {
                            view.onOrderLoaded(result.data);
                        } else {
                            view.onTip(result.message);
                        }
                    }
                }, context));
    }

}
