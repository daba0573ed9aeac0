package com.velsanix.fenlavex.model;

import java.util.List;

public class DetailModel {

    /**
     * messageTitle : relrvd
     * videoUrl : ude
     * messageContent : hdiudehis
     * messageImages : rud
     * receiveUserName : 8
     * timeLeft : 0天0小时
     * address : 8
     * receiveUserPicUrl : rud
     * receiveUserGender : 8
     */

    public String messageTitle;
    public String videoUrl;
    public String messageContent;
    public String messageImages;
    public String receiveUserName;
    /**
     * timeLeft is preformatted text, as the sample "0天0小时" shows, not a number.
     */
    public String timeLeft;
    public String address;
    public String receiveUserPicUrl;
    public String receiveUserGender;
    /**
     * null until assigned; check it before iterating.
     */
    public List<PicUrlList> picUrlList;

    public static class PicUrlList {
        /**
         * picUrl : ffd
         * picUse : 0
         * userName :
         */

        public String picUrl;
        /**
         * picUse is an int; the sample holds 0.
         */
        public int picUse;
        public String userName;
    }
}
