/*
 * Serializable record for a received message, with its category ids, title, picture, release time,
 * distance and time left. It also holds push-side ids and names, and the receiving user's profile
 * and validation flags.
 */
package com.velsanix.fenlavex.model;

import java.io.Serializable;

public class InvationBean implements Serializable {
    /**
     * receiveMessageId : 2a6dba66c69142b1a0bacc77b72d6d76
     * messageCategoryIds : 162BOYAPNBPJMLQ4,17C61EW3MSA65VGH,170IX78SCBRQ71E9,17EP5NB2XN4CU9D8,12APAFHYGHA0H63I
     * receiveUserId : 17L8GAMDLF9HESPS
     * receiveUserName :
     * picUrl : f057ce2659474adab289dep2
     * messageTitle : werw
     * distance : 
     * releaseTime : 1509431111000
     * timeLeft : 2.0
     * userName :
     * userRealName :
     * userMobile :
     * userGender :
     * skillValidation : true
     * mobileValidation 
     * identityValidation :
     */

    public String receiveMessageId;
    /**
     * Several category ids packed into one string; the sample separates five ids with commas.
     */
    public String messageCategoryIds;
    public String receiveUserId;
    public String receiveUserName;
    public String picUrl;
    public String messageTitle;
    /**
     * Numeric fields default to 0.0 when absent, though the sample shows distance as empty.
     */
    public double distance;
    public String releaseTime;
    /**
     * A double here, whereas NeedBean keeps timeLeft as text such as "0天0小时"; the sample value is
     * 2.0.
     */
    public double timeLeft;
    public String pushMessageId;
    public String pushUserId;
    public String pushUserName;
    public String userName;
    public String userRealName;
    public String userMobile;
    public String userGender;
    public boolean skillValidation;
    public boolean mobileValidation;
    public boolean identityValidation;
}
