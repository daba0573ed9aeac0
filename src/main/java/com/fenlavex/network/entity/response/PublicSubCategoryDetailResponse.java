package com.fenlavex.network.entity.response;

import com.fenlavex.network.entity.model.PublicSubCategoryDetailModel;

import java.util.List;

/**
 * One category of user/getCategoryAttr.do with the attributes to fill in when publishing.
 */
public class PublicSubCategoryDetailResponse {
    public String messageCategoryId;
    public String messageCategoryName;
    public List<PublicSubCategoryDetailModel> subMessageCategoryList;
}
