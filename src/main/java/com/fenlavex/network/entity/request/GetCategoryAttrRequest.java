/*
 * Attribute query for one message category, scoped by the pushing user.
 */
package com.fenlavex.network.entity.request;

/**
 * 获取分类属性
 */
public class GetCategoryAttrRequest {
    public String messageCategoryId;
    public String pushUserId;
}
