/*
 * Mirrors a category list response: a status flag, a message and a list of categories.
 */
package com.velsanix.fenlavex.model;

import java.util.List;

public class CheckBean {

    /**
     * status : true
     * data : [{"messageCategoryId":"1","messageCategoryName":"全部","subMessageCategoryList":[]},{"messageCategoryId":"2","messageCategoryName":"软件","subMessageCategoryList":[]},{"messageCategoryId":"3","messageCategoryName":"网站建设","subMessageCategoryList":[]},{"messageCategoryId":"4","messageCategoryName":"理财","subMessageCategoryList":[]}]
     * message : success
     */

        public boolean status;
        public String message;
        /**
         * In the sample, each of the four top-level categories has an empty sub-list.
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
             * Declared with a wildcard, so its elements can only be read as Object; TestBean
             * declares the same key with a typed entry class.
             */
            public List<?> subMessageCategoryList;
        }

}
