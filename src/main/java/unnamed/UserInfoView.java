/*
 * Callbacks the profile screen implements: one for the loaded user model and three for messages.
 */
package unnamed;

import com.fenlavex.network.entity.model.UserModel;

/**
 * The profile screen fed by UserInfoPresenter.getUserInfoByUserId.
 */
public interface UserInfoView {
    void onUserInfoLoaded(UserModel userModel);

    void onMessage(String message);

    void onFailure(String message);

    void onError(String message);
}
