package com.fenlavex.network.entity.model;

/**
 * 用户信息
 */
public class UserModel {

    public static final String IDENTITY_TYPE_ORDINARY = "1";//普通用户

    public static final String IDENTITY_TYPE_VIP = "9";//vip

    public static final String IDENTITY_TYPE_MANAGER = "8";//经理

    public static final String GENDER_MAN = "1";//男

    public static final String GENDER_WOMAN = "0";//女

    public static final String USERIDENTITY_VALIDATION_PASS="1";//已验证通过

    public static final String USERIDENTITY_VALIDATION_FAILD="0";//未验证通过

    /**
     * There are two id fields, userId as an int and id as a string, and nothing here keeps them in
     * step.
     */
    public int userId;//用户id

    public String userName;//用户名

    public String userNickName;//用户昵称

    /**
     * Holds GENDER_MAN or GENDER_WOMAN as a string.
     */
    public String userGender;//性别

    public String userRealName;//用户真实姓名

    public String userBirthday;//用户生日

    public String userProvince;//省份

    public String userCity;//城市

    public String userDistrict;//区域

    public String userDesc;//描述

    /**
     * roleId is an int, while the IDENTITY_TYPE_ constants are strings; convert before comparing.
     */
    public int roleId;//角色id

    public int noSpeech;//IM禁言标记符。

    public String token;

    /**
     * This is a boolean, while the USERIDENTITY_VALIDATION_ constants are strings.
     */
    public boolean userIdentityValidation;//用户身份验证状态。

    public String userIdNum;//用户身份证号码，高级会员使用

    public String createTime;//创建时间

    public String id;//用户id

    public String picUrl;//头像

    public String easeMobName;//用户环信名称

    public String wxId;

    public String openid;

    public boolean gestureSwitch;//判断使用哪种解锁

    public boolean fingerprintSwitch;

    public String registrationId; //极光推送注册id


}
