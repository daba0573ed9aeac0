/*
 * One message category with icon URL, name, id, a checked flag and a list of subcategories.
 * Because it is Serializable, each SubMessageCategoryModel it holds must also be Serializable for
 * Java serialization to succeed.
 */
package com.fenlavex.network.entity.model;

import java.io.Serializable;
import java.util.List;

public class MessageCategoryModel implements Serializable{
    /**
     * messageCategoryName : 原材料
     * subMessageCategoryList : []
     * messageCategoryId : 040d7eb3d44048a7b8f1a105ead93891
     */

    public String messageCategoryIconUrl;
    public String messageCategoryName;
    public String messageCategoryId;
    /**
     * 是否选中
     */
    public  boolean checked;
    public List<SubMessageCategoryModel> subMessageCategoryList;
}
