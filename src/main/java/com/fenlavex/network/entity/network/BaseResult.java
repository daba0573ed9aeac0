/*
 * Generic reply wrapper that pairs a status, an error code and a message with a payload of type T.
 */
package com.fenlavex.network.entity.network;

public class BaseResult<T> {
    public String status;//请求状态，success 表示成功
    public int code;//错误代码
    public String message;//错误信息
    public T data;//结果对象

    public boolean isSucc() {
        // Putting the literal first means a null status gives false instead of throwing.
        return "success".equals(status);
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "status='" + status + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
