/*
 * Int page number and page size for the home message list.
 */
package com.fenlavex.network.entity.request;

/**
 * 请求首页消息列表
 */
public class HomeMessageRequest {
    public int pageNo;
    public int pageSize;
}
