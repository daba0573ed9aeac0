/*
 * QR download lookup; system and type are string codes, with constants for Android and both app
 * types.
 */
package com.fenlavex.network.entity.request;

public class QrdownloadRequest {
    public static final String SYSTEM_ANDROID = "1";
    public static final String TYPE_LVDAO = "1";//旅道 1
    public static final String TYPE_FENLAVEX = "2";//事事邦 2
    public String system;//所属系统 1：安卓；2：iOS
    public String type;//1：旅道；2：事事邦；
}
