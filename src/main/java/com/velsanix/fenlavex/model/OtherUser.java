/*
 * Profile shown for another user: photos, avatar, address, age, gender, description, distance,
 * role and logo entries.
 */
package com.velsanix.fenlavex.model;

import java.util.ArrayList;
import java.util.List;

public class OtherUser {
    public List<String> images;
    public String picUrl;
    public String userAddress;
    public int userAge;
    public String userGender;
    public String userDesc;
    public double distance;
    public String userRoleName;
    public String userRoleId;
    public int userMobileValidation;
    /**
     * Starts as an empty list, so a freshly built instance can be iterated without a null check.
     */
    public List<NameList> nameList = new ArrayList<>();

    public static class NameList {

        public String logoUrl;
        public String logoName;

    }
}
