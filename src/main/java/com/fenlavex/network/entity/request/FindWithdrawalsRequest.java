/*
 * Paged withdrawal-record query for one user name, with int paging.
 */
package com.fenlavex.network.entity.request;

/**
 * 查找提现记录进度
 */
public class FindWithdrawalsRequest {
    public int pageNo;
    public int pageSize;
    public String userName;
}
