/*
 * Profile of another user for display; every field is a string, including distance and age, so
 * numeric use needs parsing and null checks.
 */
package com.fenlavex.network.entity.model;

public class OtherUserModel {

    public String picUrl;//头像

    public String nameList;//用户名

    public String userRoleName; //身份

    public String distance;//距离

    public String userAddress;//地址

    public String userAge;//年纪

    public String images;

    public String userRoleId;

    public String userMobileValidation;

    public String userDesc; //简历

    public String userGender; //性别
}
