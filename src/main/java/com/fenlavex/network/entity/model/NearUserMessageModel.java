/*
 * Describes a nearby user together with one of their messages; coordinates and price are strings,
 * so any distance or amount math must parse them first and handle null or non-numeric values.
 */
package com.fenlavex.network.entity.model;

public class NearUserMessageModel {

    public String userImage;

    public String userRealName;

    public String messageContent;

    public String mobile;

    public String message_price;

    public String messageId;

    public String userId;

    public String messageTitle;

    public String userName;

    public String userLongitude; //用户经度

    public String userLatitude; //用户纬度

    public String userGender;

}
