/*
 * Paged record query for one user, with int page number and size.
 */
package com.fenlavex.network.entity.request;

public class HongBaoRecordRequest {
    public String userId;
    public int pageNo;
    public int pageSize;
}
