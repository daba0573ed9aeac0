/*
 * Describes one user in a fans list as public fields, with userConcern holding one of the two
 * string codes below.
 */
package com.fenlavex.network.entity.model;

public class MyFansModel {

    public static final String USERCONCERN_FOLLOW="1"; //已关注

    public static final String USERCONCERN_NOT_CONCERNED = "0";//未关注

    public String userAge;

    public String userCity;

    public String updateUserName;

    public String picUrl;

    public String userBankAccountName;

    public String userAddress;

    public String userName;

    /**
     * distance and createTime are longs that default to 0 when unset, while the coordinate fields
     * are strings that default to null and must be parsed before any math.
     */
    public long distance;

    public long createTime;

    public String id;

    public String userMobile;

    public String roleId;

    public String userParentName;

    public String userId; //关注该用户的用户id

    public String userConcern;

    public String userParentId; //父节点id

    public String userLatitude;

    public String userLongitude;

}
