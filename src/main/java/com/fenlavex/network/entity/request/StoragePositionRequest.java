package com.fenlavex.network.entity.request;

/**
 * 存储定位信息请求
 */
public class StoragePositionRequest {
    public String userAddress;//详细地址
    public String userCity;//城市
    /**
     * Same double coordinates as SignRequest.
     */
    public double longitude;//经度
    public double latitude;//纬度
    public String userId;
}
