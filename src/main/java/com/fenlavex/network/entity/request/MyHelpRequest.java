/*
 * Identifies the pushing user by both name and id.
 */
package com.fenlavex.network.entity.request;

/**
 * 首页顶部帮助我请求参数
 */
public class MyHelpRequest {
    public String pushUserName;//代理人用户名
    public String pushUserId;//用户id
}
