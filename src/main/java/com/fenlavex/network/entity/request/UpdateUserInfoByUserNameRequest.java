/*
 * Profile update payload: identity by id and name, editable profile text fields, and key plus
 * picName for a picture.
 */
package com.fenlavex.network.entity.request;

public class UpdateUserInfoByUserNameRequest {
    public String userId;
    public String userName;
    public String userNickName;//用户昵称
    public String userRealName;//用户真实姓名
    public String userMobile;//用户手机
    public String userBirthday;//用户生日
    public String userGender;//用户性别
    public String userProvince;//省份
    public String userCity;//城市
    public String userDistrict;//地区
    public String userAddress;//地址
    public String userDesc;//个人介绍
    /**
     * Paired with picName, the same way the upload requests pair them.
     */
    public String key;
    public String picName;

}
