/*
 * Holds the need detail that NeedDetailActivity parses with Gson from the data field of its reply,
 * matching these public fields by name. PushData describes each invited user in pusedList, and
 * pusedSize is shown as the invite count.
 */
package com.velsanix.fenlavex.activity;

import java.util.List;

public class NeedDetail {
    public String logoUrl;
    public String logoName;
    public String startTime;
    public String endTime;
    public String otherNeeds;
    public int pusedSize;
    public List<PushData> pusedList;
    public int days;
    public String userAddress;

    public static class PushData{
        public String picUrl;
        public String userRealName;
        public String userName;
        public String userId;
        public String userIdNum;
        public String userMobile;
        public String price;
        public boolean userMobileValidation;
        public boolean userSkillValidation;

    }

}
