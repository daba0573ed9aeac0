/*
 * Mirrors the two-level category tree in the sample response: a status flag, a message and a list
 * of top-level categories. Each top-level DataEntity carries its own id, name and icon path, plus
 * a subMessageCategoryList of ObjectEntity children. Only ObjectEntity implements Serializable, so
 * a single subcategory can be serialized, but the wrapper and DataEntity cannot.
 */
package com.velsanix.fenlavex.model;

import java.io.Serializable;
import java.util.List;

public class RequirementsBean {

    /**
     * status : true
     * data : [{"messageCategoryId":"17C60ZI57TGKNPMK","messageCategoryName":"IT互联网","messageCategoryIconUrl":"common/needs_icon_5.png","subMessageCategoryList":[{"messageCategoryId":"17C61EW3MSA65VGH","messageCategoryName":"软件研发","messageLevel":"2","messageParentCategoryId":"17C60ZI57TGKNPMK","messageParentCategoryName":"IT互联网","messageCategoryDesc":"","price":20,"active":true,"version":1,"messageId":"16XP8Z243HK6HSA4","messageCategoryIds":"16XP8YME31UKC9R4","messageCategoryIconUrl":"","createUserId":"166MZTV5GUC1N17L","createUserName":"","updateUserId":"166MZTV5GUC1N17L","updateUserName":"","createTime":1501511143000},{"messageCategoryId":"13EZNUWO8YWCF2OA","messageCategoryName":"美编设计","messageLevel":"2","messageParentCategoryId":"17C60ZI57TGKNPMK","messageParentCategoryName":"IT互联网","messageCategoryDesc":"","price":5,"active":true,"version":1,"messageId":"1862Q1R9PGFV2FKY","messageCategoryIds":"162BSHI4X5BO7WH0","messageCategoryIconUrl":"","createUserId":"166MZTV5GUC1N17L","createUserName":"","updateUserId":"166MZTV5GUC1N17L","updateUserName":"","createTime":1505032344000},{"messageCategoryId":"2","messageCategoryName":"软件","messageLevel":"2","messageParentCategoryId":"17C60ZI57TGKNPMK","messageParentCategoryName":"IT互联网","messageCategoryDesc":"","price":2,"active":true,"version":1,"messageId":"186Y0PM2PI76QMEW","messageCategoryIds":"186XTC3QTSONLGPN","messageCategoryIconUrl":"","createUserId":"166MZTV5GUC1N17L","createUserName":"","updateUserId":"166MZTV5GUC1N17L","updateUserName":"","createTime":1505033329000}]}]
     * message : success
     */

    public boolean status;
    public String message;
    /**
     * In the sample this holds one top-level category that has three subcategories.
     */
    public List<DataEntity> data;

    /**
     * Not Serializable; serializing it throws NotSerializableException, even though its children
     * are serializable.
     */
    public static class DataEntity {
        /**
         * messageCategoryId : 17C60ZI57TGKNPMK
         * messageCategoryName : IT互联网
         * messageCategoryIconUrl : common/needs_icon_5.png
         * subMessageCategoryList : [{"messageCategoryId":"17C61EW3MSA65VGH","messageCategoryName":"软件研发","messageLevel":"2","messageParentCategoryId":"17C60ZI57TGKNPMK","messageParentCategoryName":"IT互联网","messageCategoryDesc":"","price":20,"active":true,"version":1,"messageId":"16XP8Z243HK6HSA4","messageCategoryIds":"16XP8YME31UKC9R4","messageCategoryIconUrl":"","createUserId":"166MZTV5GUC1N17L","createUserName":"","updateUserId":"166MZTV5GUC1N17L","updateUserName":"","createTime":1501511143000},{"messageCategoryId":"13EZNUWO8YWCF2OA","messageCategoryName":"美编设计","messageLevel":"2","messageParentCategoryId":"17C60ZI57TGKNPMK","messageParentCategoryName":"IT互联网","messageCategoryDesc":"","price":5,"active":true,"version":1,"messageId":"1862Q1R9PGFV2FKY","messageCategoryIds":"162BSHI4X5BO7WH0","messageCategoryIconUrl":"","createUserId":"166MZTV5GUC1N17L","createUserName":"","updateUserId":"166MZTV5GUC1N17L","updateUserName":"","createTime":1505032344000},{"messageCategoryId":"2","messageCategoryName":"软件","messageLevel":"2","messageParentCategoryId":"17C60ZI57TGKNPMK","messageParentCategoryName":"IT互联网","messageCategoryDesc":"","price":2,"active":true,"version":1,"messageId":"186Y0PM2PI76QMEW","messageCategoryIds":"186XTC3QTSONLGPN","messageCategoryIconUrl":"","createUserId":"166MZTV5GUC1N17L","createUserName":"","updateUserId":"166MZTV5GUC1N17L","updateUserName":"","createTime":1505033329000}]
         */

        public String messageCategoryId;
        public String messageCategoryName;
        /**
         * The sample value is a relative path ("common/needs_icon_5.png") rather than a full
         * address.
         */
        public String messageCategoryIconUrl;
        /**
         * Each child's messageParentCategoryId equals this entry's messageCategoryId in the
         * sample, which is how a child points back to its parent.
         */
        public List<ObjectEntity> subMessageCategoryList;

        /**
         * Serializable subcategory holding a level, parent id and name, price, description, icon,
         * audit ids and names, active flag, version and creation time.
         */
        public static class ObjectEntity implements Serializable {
            /**
             * messageCategoryId : 17C61EW3MSA65VGH
             * messageCategoryName : 软件研发
             * messageLevel : 2
             * messageParentCategoryId : 17C60ZI57TGKNPMK
             * messageParentCategoryName : IT互联网
             * messageCategoryDesc :
             * price : 20.0
             * active : true
             * version : 1
             * messageId : 16XP8Z243HK6HSA4
             * messageCategoryIds : 16XP8YME31UKC9R4
             * messageCategoryIconUrl :
             * createUserId : 166MZTV5GUC1N17L
             * createUserName :
             * updateUserId : 166MZTV5GUC1N17L
             * updateUserName :
             * createTime : 1501511143000
             */

            public String messageCategoryId;
            public String messageCategoryName;
            /**
             * The level is stored as text; every sample child has "2".
             */
            public String messageLevel;
            /**
             * Repeats the parent's id and name, so a child can be handled without its DataEntity.
             */
            public String messageParentCategoryId;
            public String messageParentCategoryName;
            public String messageCategoryDesc;
            /**
             * A double, so the sample's integer prices 20, 5 and 2 arrive as 20.0, 5.0 and 2.0.
             */
            public double price;
            public boolean active;
            public int version;
            /**
             * messageId and messageCategoryIds hold separate values from messageCategoryId in
             * every sample entry.
             */
            public String messageId;
            public String messageCategoryIds;
            /**
             * Empty in the sample, unlike the parent's icon path.
             */
            public String messageCategoryIconUrl;
            /**
             * Creator and updater ids are filled in the sample, while the matching user names are
             * empty.
             */
            public String createUserId;
            public String createUserName;
            public String updateUserId;
            public String updateUserName;
            /**
             * A long, because values such as 1501511143000 exceed the int maximum of 2147483647.
             */
            public long createTime;
        }
    }
}
