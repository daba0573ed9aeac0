/*
 * Groups a role header (name, number, role code and an int image id) with the MyFansModel entries
 * under it.
 */
package com.fenlavex.network.entity.model;

import java.util.ArrayList;
import java.util.List;

public class MyFansListModel {

    public static final String ROLEID_NORMAL="1"; //普通用户

    public static final String ROLEID_MANAGER="8"; //经理

    public static final String ROLEID_VIP="9"; //会员

    public int roleImgId;

    public String name;

    public String number;

    public String id;

    public String roleId_type;

    /**
     * The list starts empty rather than null, so callers can add to it or iterate it without a
     * null check.
     */
    public List<MyFansModel> myFansModelList = new ArrayList<>();

}
