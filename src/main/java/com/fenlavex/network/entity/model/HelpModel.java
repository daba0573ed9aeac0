/*
 * One posted message with title, content, images string, poster details, creation time and
 * coordinates; all strings, and Serializable.
 */
package com.fenlavex.network.entity.model;

import java.io.Serializable;

public class HelpModel implements Serializable {

    public String messageId;
    public String messageTitle;
    public String messageContent;
    public String userImage;
    public String userId;
    public String messageImages;
    public String userName;
    public String userAddress;
    public String userRealName;
    public String createTime;
    public String userLongitude;
    public String userLatitude;
}
