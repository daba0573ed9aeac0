/*
 * Loads a user's bank card information and deletes a bank card through ApiManager, reporting each
 * outcome to the BankInfoCallback view. Each call wraps an ApiCallback in an ApiSubscriber with
 * the stored context, so the results arrive asynchronously. The status of the returned HttpResult
 * picks the view method. The presenter keeps no state between the two calls.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.BankInfoModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.DeleteBankCardInfoRequest;
import com.fenlavex.network.entity.request.FindBankInfoRequest;

public class BankCardPresenter {

    private BankInfoCallback view;

    private Context context;

    public BankCardPresenter(BankInfoCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 查询银行卡信息
     */
    public void queryBankInfo(FindBankInfoRequest request) {
        // The response is typed as HttpResult<BankInfoModel>, so getData yields the card model
        // directly.
        ApiManager.getInstance().findBankInfo(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<BankInfoModel>>() {
                    @Override
                    public void onResult(HttpResult<BankInfoModel> bankInfoModelHttpResult) {
                        // On failure only the message reaches the view; on success only the
                        // BankInfoModel payload does.
                        if (!bankInfoModelHttpResult.getStatus()) {
                            view.onError(bankInfoModelHttpResult.getMessage());
                        } else {
                            view.onLoaded(bankInfoModelHttpResult.getData());
                        }
                    }
                }, context));
    }

    /**
     * 删除银行卡
     */
    public void deleteBankCard(DeleteBankCardInfoRequest request) {
        ApiManager.getInstance().deleteBankCard(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult httpResult) {
                        // The server message is forwarded in both outcomes, and the status only
                        // chooses which view callback receives it.
                        if (!httpResult.getStatus()) {
                            view.onMessage(httpResult.getMessage());
                        } else {
                            view.onWarning(httpResult.getMessage());
                        }
                    }
                }, context));
    }

}
