/*
 * Home-top request carrying a receive id and an agent user name.
 */
package com.fenlavex.network.entity.request;

/**
 * 首页顶部帮助我请求参数
 */
public class HelpMeRequest {
    public String receiveId;//用户id
    public String receiveUserName;//代理人用户名
}
