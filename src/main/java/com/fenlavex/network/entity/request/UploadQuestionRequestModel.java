/*
 * Field-for-field identical to UploadQuestionRequest, under a separate class name.
 */
package com.fenlavex.network.entity.request;

/**
 * 上传意见参数
 */
public class UploadQuestionRequestModel {
    public String key;
    public String picDesc;
    public String userId;
    public String userName;
    public String picName;
}
