/*
 * One tab: an int id, an int image id and a name. The TAB_ constants give distinct ids from 1
 * through 10.
 */
package com.fenlavex.network.entity.model;

public class MainTabModel {
    /**
     * 商城 TAB标识id
     */
    public static final int TAB_SHOPPING_MALL = 0x0001;
    /**
     * 充值中心 TAB标识id
     */
    public static final int TAB_RECHARGE_CENTER = 0x0002;
    /**
     * 数据中心 TAB标识id
     */
    public static final int TAB_DATA_CENTER = 0x0003;
    /**
     * 网络代步车 TAB标识id
     */
    public static final int TAB_NET_CAR = 0x0004;
    /**
     * 会员升级 TAB标识id
     */
    public static final int TAB_MEMBER_UPGRADE = 0x0005;
    /**
     * 快递下单 TAB标识id
     */
    public static final int TAB_EXPRESS = 0x0006;
    /**
     * 全民申请 TAB标识id
     */
    public static final int TAB_APPLYTOALL = 0x0007;
    /**
     * 广而告之 TAB标识id
     */
    public static final int TAB_NEWS  = 0x0008;

    public static final int TAB_MTC = 0x0009;

    /**
     * Written in decimal; 10 equals 0x000A, so it follows TAB_MTC at 9 without clashing.
     */
    public static final int TAB_QUESTION = 10;

    public int id;
    public int tabImgId;
    public String tabName;
}
