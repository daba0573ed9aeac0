/*
 * Int page number and page size for the data center list.
 */
package com.fenlavex.network.entity.request;

/**
 * 数据中心请求
 */
public class QueryDataCenterListRequest {
    public int pageNo;
    public int pageSize;
}
