package com.fenlavex.network.entity.request;

/**
 * 查询我的上级（分为 管理员 专属）
 */
public class QueryMyParentRequest {
    /**
     * The role codes are not contiguous: 1, 8 and 9. roleId takes one of these constants.
     */
    public static final String role_ordinary="1";//普通会员
    public static final String role_manager="8";//管理员
    public static final String role_vip="9";//专属vip
    public String userName;//当前用户名
    public String roleId;
    public int pageNo;
    public int pageSize;
}
