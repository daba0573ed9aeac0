/*
 * Feedback upload with the same five fields as UploadPicRequest.
 */
package com.fenlavex.network.entity.request;

/**
 * 上传意见参数
 */
public class UploadQuestionRequest {
    public String key;
    public String picDesc;
    public String userId;
    public String userName;
    public String picName;
}
