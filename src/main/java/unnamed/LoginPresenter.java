package unnamed;

import android.content.Context;
import android.content.Intent;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.LoginParams;
import com.fenlavex.network.entity.model.LoginRes;
import com.fenlavex.network.entity.model.UserModel;
import com.fenlavex.network.entity.network.BaseResult;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.UserBean;

/**
 * Signs in and keeps the login state in PreferenceStore, where the screens read it back.
 */
public class LoginPresenter {

    private static final String[] USER_KEYS = {"token", "userId", "userName", "userNickName", "picUrl",
            "userGender", "roleId", "wxid", "mobile", "userid"};

    private PaymentStatusCallback view;

    private Context context;

    public LoginPresenter(PaymentStatusCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public String validatePhone(String mobile) {
        return new AccountPresenter(null, context).validatePhone(mobile);
    }

    public String validatePassword(String pwd) {
        return new AccountPresenter(null, context).validatePassword(pwd);
    }

    /**
     * Signs in with the mobile and password, keeps the token, then reads and stores the user
     * before telling the screen.
     */
    public void login2(String mobile, String password) {
        LoginParams params = new LoginParams();
        params.username = mobile;
        params.password = password;
        ApiManager.getInstance().loginMob(params, new ProgressSubscriber<>(
                new ApiCallback<BaseResult<LoginRes>>() {
                    @Override
                    public void onResult(BaseResult<LoginRes> baseResult) {
                        if (baseResult.isSucc()) {
                            ApiManager.setToken(baseResult.data.token);
                            PreferenceStore.getInstance().putString("token", baseResult.data.token);
                            loadUser();
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context));
    }

    private void loadUser() {
        ApiManager.getInstance().fetchUserInfo(new ApiSubscriber<>(
                new ApiCallback<BaseResult<UserModel>>() {
                    @Override
                    public void onResult(BaseResult<UserModel> baseResult) {
                        if (baseResult.isSucc()) {
                            saveUserInfo(baseResult.data);
                            // MainActivity and the help lists reload on it.
                            context.sendBroadcast(new Intent("com.velsanix.fenlavex.LOGIN_SUCCESS"));
                            view.onDone();
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context));
    }

    /**
     * Stores the user as the screens read it: userName is the mobile; mobile and userid go into
     * the network client's header. The legacy screens read it from BaseApplication's user_info.
     */
    public static void saveUserInfo(UserModel user) {
        PreferenceStore store = PreferenceStore.getInstance();
        store.putBoolean("isLogin", true);
        store.putString("userId", String.valueOf(user.userId));
        store.putString("userName", user.userName);
        store.putString("userNickName", user.userNickName);
        store.putString("picUrl", user.picUrl);
        store.putString("userGender", user.userGender);
        store.putString("roleId", String.valueOf(user.roleId));
        store.putString("wxid", user.wxId);
        store.putString("mobile", user.userName);
        store.putString("userid", String.valueOf(user.userId));
        UserBean legacy = new UserBean();
        legacy.setUserId(user.userId);
        legacy.setPhone(user.userName);
        legacy.setNickName(user.userNickName);
        legacy.setIconUrl("".equals(user.picUrl) ? null : user.picUrl); // the legacy screens hand it to Picasso, which refuses ""
        legacy.setSex(user.userGender);
        BaseApplication.getInstance().saveUserinfo(legacy);
    }

    /**
     * Forgets the signed-in user and the token.
     */
    public static void logout2() {
        android.content.SharedPreferences.Editor editor = PreferenceStore.getInstance().getPreferences().edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.putBoolean("isLogin", false).apply();
        ApiManager.setToken("");
        BaseApplication.getInstance().clearUserinfo();
    }
}
