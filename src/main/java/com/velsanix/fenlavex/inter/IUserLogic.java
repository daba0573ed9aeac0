/*
 * Contract for account operations: synchronous queries about the logged-in user, and asynchronous
 * account actions that return void and report back through a ResponseListener. Each asynchronous
 * call delivers either a typed result to onSuccessResult or an integer code to onFailureResult, so
 * callers must handle both paths. register is overloaded for a plain account versus a phone with
 * zone code, and isLoginedUser for an id versus a User.
 */
package com.velsanix.fenlavex.inter;

import com.velsanix.fenlavex.model.User;

public interface IUserLogic {

    public String getAccountInfoFromSDCard();


    public User getLoginedUser();

    public boolean isLogined();

    public long getLoginedUserId();

    public boolean isLoginedUser(long targetUserId);

    public boolean isLoginedUser(User user);

    public void login(String phone, String password,String zoneName, ResponseListener<User> callBack);

    /**
     * With a Void result the success value can only be null, so success here signals completion
     * and carries no data.
     */
    public void logout(ResponseListener<Void> callBack);

    public void register(String account, String password, ResponseListener<User> callBack);

    public void register(String phone, String zoneCode, String password, ResponseListener<User> callBack);

    public void isPhoneExist(String phone, ResponseListener<Boolean> callBack);

    public void changePassword(String oldPassword, String newPassword, ResponseListener<Void> callBack);

    public void resetPasswordByPhone(String phone, String password, ResponseListener<Void> callBack);

    public void resetPasswordByEmail(String email, ResponseListener<Void> callBack);

    void updateUserName(String userName,int userSex, ResponseListener<User> callBack);

    public void uploadUserIcon(String iconFile, ResponseListener<Void> callBack);

    public void uploadUserCover(String coverFile, ResponseListener<Void> callBack);

    public void getLoginUserInfo(ResponseListener<User> callBack);

    public void bindPhoneByVaildated(String phone, String validatedCode, ResponseListener<Void> callBack);

    public void bindEmailByVaildated(String email, ResponseListener<Void> callBack);
}
