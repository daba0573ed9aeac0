package com.fenlavex.network.entity.model;

import java.io.Serializable;

/**
 * 服务需求子分类
 */
public class SubMessageCategoryModel implements Serializable{

    public String messageCategoryName;//消息分类名称----music

    public String messageCategoryId;//消息分类id

    public String createTime;//创建时间

    public String version;//版本號

    public String messageLevel;//字典等级

    public String messageParentCategoryId;//父分类Id

    public String messageCategoryDesc; //描叙

    public String updateTime;//更新时间

    public String id;//表的id信息

    public String messageParentCategoryName;//大分类名称

    /**
     * checked defaults to false and is serialized along with the rest when the object is passed
     * on.
     */
    public boolean checked;//是否选中

}
