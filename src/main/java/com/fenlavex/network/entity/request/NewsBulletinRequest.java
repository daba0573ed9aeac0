package com.fenlavex.network.entity.request;

/**
 * 新闻公告请求参数
 */
public class NewsBulletinRequest {
}
