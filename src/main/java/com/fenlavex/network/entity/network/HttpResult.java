package com.fenlavex.network.entity.network;

/**
 * Envelope of the ssb-app *.do endpoints: {"status": true/false, "message": "...", "data": ...}.
 */
public class HttpResult<T> {
    public boolean status;//请求状态，true 表示成功
    public String message;//提示信息
    public T data;//结果对象

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
