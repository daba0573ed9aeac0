/*
 * Loads, updates and signs out the user's profile through ApiManager, reporting to one of two view
 * types. Each constructor fills only its own view field: the UserProfileCallback one serves
 * loadUserInfo, updateUserInfo and logout, and the UserInfoView one serves getUserInfoByUserId.
 * The methods of the other group dereference a field that stays null, so a caller must build the
 * presenter with the view type that matches the methods it calls. loadUserInfo also stores the
 * loaded user through LoginPresenter.saveUserInfo.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.UserModel;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.GetUserInfoByUserIdRequest;
import com.fenlavex.network.entity.request.UpdateUserInfoByUserNameRequest;

public class UserInfoPresenter {

    private UserProfileCallback view;

    private Context context;

    public UserInfoPresenter(UserProfileCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadUserInfo() {
        ApiManager.getInstance().fetchUserInfo(new ApiSubscriber<>(
                new ApiCallback<BaseResult<UserModel>>() {
                    @Override
                    public void onResult(BaseResult<UserModel> baseResult) {
                        // Success means a status equal to "success". The user is shown first and
                        // then saved through LoginPresenter.saveUserInfo.
                        if ("success".equals(baseResult.status)) {
                            view.onLoaded(baseResult.data);
                            LoginPresenter.saveUserInfo(baseResult.data);
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context));
    }

    public void updateUserInfo(UpdateUserInfoByUserNameRequest request) {
        ApiManager.getInstance().updateUserInfo(request, new ApiSubscriber<>(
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

    public void logout() {
        // logout asks fetchAccountStatus; a success only signals onDone, and any other status
        // shows the message through onInfo.
        ApiManager.getInstance().fetchAccountStatus(new ApiSubscriber<>(
                new ApiCallback<BaseResult>() {
                    @Override
                    public void onResult(BaseResult baseResult) {
                        if ("success".equals(baseResult.status)) {
                            view.onDone();
                        } else {
                            view.onInfo(baseResult.message);
                        }
                    }
                }, context));
    }

    /**
     * Set only by the second constructor and used only by getUserInfoByUserId.
     */
    private UserInfoView userInfoView;

    /**
     * Leaves the view field null, so presenters built this way support only getUserInfoByUserId.
     */
    public UserInfoPresenter(UserInfoView view, Context context) {
        this.userInfoView = view;
        this.context = context;
    }

    /**
     * The signed-in user's own profile (the request carries the own userId), as the user
     * settings endpoint gives it.
     */
    public void getUserInfoByUserId(GetUserInfoByUserIdRequest request) {
        ApiManager.getInstance().fetchUserInfo(new ApiSubscriber<>(
                new ApiCallback<BaseResult<UserModel>>() {
                    @Override
                    public void onResult(BaseResult<UserModel> baseResult) {
                        // Unlike loadUserInfo, success is judged by isSucc, and the loaded user is
                        // passed on without being saved.
                        if (baseResult.isSucc()) {
                            userInfoView.onUserInfoLoaded(baseResult.data);
                        } else {
                            userInfoView.onMessage(baseResult.message);
                        }
                    }
                }, context));
    }
}
