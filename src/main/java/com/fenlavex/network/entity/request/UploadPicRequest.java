/*
 * Picture record: storage key, name, description, and the owning user's id and name.
 */
package com.fenlavex.network.entity.request;

/**
 * 上传图片到服务器
 */
public class UploadPicRequest {
    public String key;
    public String picDesc;
    public String userId;
    public String userName;
    public String picName;
}
