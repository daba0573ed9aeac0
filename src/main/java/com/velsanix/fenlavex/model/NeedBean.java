/*
 * Record for a received request: category ids and their names, time left, status, category names
 * and a list of picture entries.
 */
package com.velsanix.fenlavex.model;

import java.util.List;

public class NeedBean {

    /**
     * receiveMessageId : 4294bdc588af4bc0a2a7effec7e21b5c
     * messageCategoryName : null
     * messageCateGoryIds : 1
     * messageCateGoryIdsNames : 不限
     * timeLeft : 0天0小时
     * picUrlList : [{"picUrl":"","picUse":0,"userName":""},{"picUrl":"","picUse":0,"userName":""},{"picUrl":"","picUse":0,"userName":""}]
     * status : 1
     * messageParentCategoryId : 1
     * messageParentCategoryName : 全部
     */

    public String receiveMessageId;
    /**
     * The sample shows a single id ("1") with a matching name in messageCateGoryIdsNames.
     */
    public String messageCateGoryIds;
    public String messageCateGoryIdsNames;
    public String timeLeft;
    public String status;
    public String firstCategoryName;
    public String secondCategoryName;
    public List<PicData> picUrlList;

    /**
     * Beyond the sample keys, each picture entry also carries a userId.
     */
    public static class PicData {
        /**
         * picUrl :
         * picUse : 0
         * userName :
         */

        public String userId;
        public String picUrl;
        public int picUse;
        public String userName;
    }
}
