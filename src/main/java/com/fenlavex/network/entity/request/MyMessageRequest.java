package com.fenlavex.network.entity.request;

/**
 * 我的消息页请求参数
 */
public class MyMessageRequest {
}
