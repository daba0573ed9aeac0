package com.fenlavex.network.entity.request;

public class IdentityAuthRequest {
    public String userId;//用户id
    public String userName;//用户名
    public String key;//七牛key
    public String picName;//名称
    /**
     * A single code string, so each request describes one uploaded picture under key.
     */
    public String picDesc;//描述 0 手持身份证正面 1 手持身份证反面 2 逆 3 手持银行卡
    public String userRealName;//真实姓名
}
