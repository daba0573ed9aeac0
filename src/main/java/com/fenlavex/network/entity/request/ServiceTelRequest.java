package com.fenlavex.network.entity.request;

/**
 * 客服电话
 */
public class ServiceTelRequest {
}
