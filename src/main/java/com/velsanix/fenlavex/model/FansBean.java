/*
 * Flat user profile record: identity, contact, location, bank account name and validation flags,
 * with distance kept apart from the string coordinates.
 */
package com.velsanix.fenlavex.model;

public class FansBean {

    public boolean active;
    public long createTime;
    public String id;
    public String picUrl;
    public long updateTime;
    public String updateUserName;
    public String userAddress;
    public int userAge;
    public String userBankAccountName;
    public long userBirthday;
    public String userCity;
    public String userDesc;
    public boolean userEmailValidation;
    public String userGender;
    public String userId;
    public boolean userIdentityValidation;
    public String userLatitude;
    public String userLongitude;
    public String userMobile;
    public boolean userMobileValidation;
    public String userName;
    public String userParentId;
    public String userParentName;
    public String userPassword;
    public String userRealName;
    public boolean userSkillValidation;
    public int version;

    /**
     * An int distance beside the string latitude and longitude; it reads 0 when unset, which
     * cannot be told apart from zero distance.
     */
    public int distance;

}
