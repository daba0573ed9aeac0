/*
 * Looks up bank card details using only the user name.
 */
package com.fenlavex.network.entity.request;

/**
 * 查询银行卡信息请求
 */
public class FindBankInfoRequest {
    public String userName;
}
