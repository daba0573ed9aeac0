/*
 * Holds one demand entry as public mutable fields with no logic of its own. Because it implements
 * Serializable, the object assigned to picUrlList must also be serializable for Java serialization
 * of the whole entry to succeed.
 */
package com.fenlavex.network.entity.model;

import java.io.Serializable;
import java.util.List;

public class MyDemandModel implements Serializable{

    public static final String STATE_CONCLUDED = "0";//已结束

    public static final String STATE_NOT_COMPLETED = "1";//未完成

    public String messageContent;

    public String messageAttrIds;

    public List<String> picUrlList;

    public String messageCateGoryIdsNames;

    public String firstCategoryName;

    public String secondCategoryName;

    public String receiveMessageId;

    /**
     * Compared with STATE_CONCLUDED or STATE_NOT_COMPLETED; since both are Strings, the check must
     * use equals, not ==.
     */
    public String status;

    public String starTime;

    public String timeLeft;

    public String receiveUserName;

    public String appointmentStartTime;

    public String address;

    public String picUrl;

}
