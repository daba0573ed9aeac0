package com.velsanix.fenlavex.model;

public class MyTechnicalBean {
    /**
     * messageCategoryIds : 162BPG6N76DGBHME
     * messageCategoryId : 12APAFHYGHA0H63I
     * messageId : c577dd10c8b443b5a8f8f98bf3c211a8
     * createTime : 1509434572000
     * messageTitle : 1090huuyt
     * messageContent : hiuu
     * status :2
     * price : 20
     */

    public String messageCategoryIds;
    /**
     * messageCategoryIds and messageCategoryId are separate fields; the sample gives them
     * different values.
     */
    public String messageCategoryId;
    public String messageId;
    public long createTime;
    public String messageTitle;
    public String messageContent;
    /**
     * status and price are ints, zero when unset.
     */
    public int status;
    public int price;
}
