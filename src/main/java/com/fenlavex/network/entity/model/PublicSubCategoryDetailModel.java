/*
 * Pairs a subcategory name and id with a checked flag that starts false.
 */
package com.fenlavex.network.entity.model;

/**
 * 服务需求子分类详情
 */
public class PublicSubCategoryDetailModel {

    public String messageCategoryName;//分类名称

    public String messageCategoryId;//分类id

    public boolean checked;//是否选中

}
