/*
 * Mirrors a category list response: a status flag, a message, and top-level categories with typed
 * sub-lists.
 */
package com.velsanix.fenlavex.model;

import java.util.List;

public class TestBean {

    /**
     * status : true
     * data : [{"messageCategoryId":"1","messageCategoryName":"全部","subMessageCategoryList":[]},{"messageCategoryId":"2","messageCategoryName":"软件","subMessageCategoryList":[]},{"messageCategoryId":"3","messageCategoryName":"网站建设","subMessageCategoryList":[]},{"messageCategoryId":"4","messageCategoryName":"理财","subMessageCategoryList":[]}]
     * message : success
     */

    public boolean status;
    public String message;
    /**
     * In the sample there are four categories, each with an empty sub-list.
     */
    public List<DataEntity> data;

    public static class DataEntity {
        /**
         * messageCategoryId : 1
         * messageCategoryName : 全部
         * subMessageCategoryList : []
         */

        public String messageCategoryId;
        public String messageCategoryName;
        /**
         * Typed entries, unlike CheckBean's wildcard list for the same key, so sub-items can be
         * read without casts.
         */
        public List<SubMessageCategoryListEntity> subMessageCategoryList;

        /**
         * Sub-item with an id, name, active flag and version; active and version read false and 0
         * when absent.
         */
        public static class SubMessageCategoryListEntity {
            public String messageCategoryId;
            public String messageCategoryName;
            public boolean active;
            public int version;
        }

    }
}
