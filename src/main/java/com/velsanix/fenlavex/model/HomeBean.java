/*
 * Serializable feed entry for a message, holding its title, content, media and size, plus the
 * sender's name, contact details, location, avatar and validation flags.
 */
package com.velsanix.fenlavex.model;

import java.io.Serializable;

public class HomeBean implements Serializable {


    /**
     * messageTitle : 测试测试测试测试
     * messageId : 1
     * messageImages : null
     * userId : 111
     * messageContent : 11111111111111
     * createTime : 1607078400000
     * videoUrl : https://www.baidu.com/img/bd_logo1.png
     */

    public String messageTitle;
    public String messageId;
    public String messageImages;
    public String userId;
    public String messageContent;
    /**
     * Kept as text, although the sample shows a numeric timestamp (1607078400000).
     */
    public String createTime;
    public String videoUrl;
    public String height;
    public String width;
    /**
     * The only field with an initial value, so it reads as "" rather than null when nothing sets
     * it.
     */
    public String userGender="";


    public String userName;// 发送者名字
    public String userRealName;
    public String mobile;
    public String userLongitude;
    public String userLatitude;
    public String userImage;//用户头像
    public boolean identityValidation;
    public boolean skillValidation;

}
