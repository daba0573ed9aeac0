package com.fenlavex.network.entity.model;

public class ServiceTelModel {

    public String dictId; //字典id

    public String dictName; //数据项名称

    public String dictValue; //数据项值

    /**
     * dictOrder is a string, so sorting on it compares text.
     */
    public String dictOrder; //排序

    public String dictDesc; //备注信息

    public String dictGroupName; //组名

    public String dictGroupId;
}
