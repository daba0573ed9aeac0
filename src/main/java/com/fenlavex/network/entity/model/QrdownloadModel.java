/*
 * Holds one dictionary record with its group, order and two name fields. Every value is a string,
 * including dictOrder, so sorting by it compares text unless it is parsed first.
 */
package com.fenlavex.network.entity.model;

public class QrdownloadModel {

    public String dictId; //字典id

    public String dictName; //数据项名称

    public String dictValue; //数据项值

    public String dictDesc; //备注信息

    public String dictGroupName; //组名

    public String id;

    public String dictGroupId;

    public String lvdaoname;

    public String dictOrder;
    
    public String lvdaoenglishname;
}
