package com.fenlavex.network.entity.request;

/**
 * 关注
 */
public class AddAttentionRequest {
    /**
     * All three are user names, not ids.
     */
    public String userName;//用户自己的用户名
    public String userParentName;//上级代理人用户名
    public String userConcern;//被关注人用户名
}
