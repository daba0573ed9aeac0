/*
 * Loads the cash balance, sends an item request by id and refreshes the stored role id through
 * ApiManager, reporting to the LoginStatusCallback view. Every request wraps an ApiCallback in an
 * ApiSubscriber with the stored context. After a successful deleteItem, loadUserRole runs and
 * writes roleId into PreferenceStore. loadUserRole reports nothing to the view.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.CashBalanceModel;
import com.fenlavex.network.entity.model.UserModel;
import com.fenlavex.network.entity.network.BaseResult;

public class WalletPresenter {

    private LoginStatusCallback view;

    private Context context;

    public WalletPresenter(LoginStatusCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadCashBalance() {
        ApiManager.getInstance().fetchCashBalance(new ApiSubscriber<>(
                new ApiCallback<BaseResult<CashBalanceModel>>() {
                    @Override
                    public void onResult(BaseResult<CashBalanceModel> baseResult) {
                        if (baseResult.isSucc()) {
                            // On success only the cashAmount field reaches the view, through
                            // onMessage.
                            view.onMessage(baseResult.data.cashAmount);
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context));
    }

    public void deleteItem(int driftId) {
        // deleteItem sends driftId through the fetchItemById endpoint.
        ApiManager.getInstance().fetchItemById(driftId, new ApiSubscriber<>(
                new ApiCallback<BaseResult>() {
                    @Override
                    public void onResult(BaseResult baseResult) {

                        if (baseResult.isSucc()) {
                            // The role reload is only started here, and onDone fires right away
                            // without waiting for loadUserRole's reply.
                            loadUserRole();
                            view.onDone();
                        }else {
                            view.onWarning(baseResult.message);
                        }
                    }
                }, context));
    }

    public void loadUserRole() {
        ApiManager.getInstance().fetchUserInfo(new ApiSubscriber<>(
                new ApiCallback<BaseResult<UserModel>>() {
                    @Override
                    public void onResult(BaseResult<UserModel> baseResult) {
                        // Only a "success" status stores roleId, turned into a string, under the
                        // "roleId" key; on failure the stored value is left as it was and nothing
                        // is reported.
                        if ("success".equals(baseResult.status)) {
                            PreferenceStore.getInstance().putString("roleId", baseResult.data.roleId + "");
                        }
                    }
                }, context));
    }
}
