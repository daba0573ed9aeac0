/*
 * Details of one posted message: poster name and image, text, video, price, days, time window,
 * coordinates and images. Images appear both as the messagePicList list and as the messageImages
 * string.
 */
package com.fenlavex.network.entity.model;

import java.util.List;

/**
 * 需求frg
 *
 */
public class DemandMessageDetailModel {

    public String userName;
    public String messageContent;
    public String userLongitude;
    public String userRealName;
    public String videoUrl;
    public String logoName;
    public double price;
    public String userImage;
    public String userAddress;
    public int days;
    public String startTime;
    public String endTime;
    public String userIdNum;
    public String userLatitude;
    public List<String> messagePicList;
    public String messageImages;
    public int pusedSize;
}
