/*
 * Carries the target's user name together with the caller's own id.
 */
package com.fenlavex.network.entity.request;

public class GetUserInfoByUserIdRequest {
    public String userName;//所要查询的被关注人用户名
    public String userId;//自身
}
