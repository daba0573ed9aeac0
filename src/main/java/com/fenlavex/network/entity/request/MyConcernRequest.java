/*
 * Follow-list query made of two user-name strings.
 */
package com.fenlavex.network.entity.request;

/**
 * 我的关注
 */
public class MyConcernRequest {
    public String userParentName;//上级代理人用户名
    public String userConcern;//被关注人用户名
}
