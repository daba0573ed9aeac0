/*
 * One row of a sign-in record list. view_type picks the header or item layout through the int
 * constants, logSign is compared with the string success and fail codes, and the coordinates are
 * strings.
 */
package com.fenlavex.network.entity.model;

public class SignInRecordModel {

    public static final String LOGSIGN_SUCCESS="1";

    public static final String LOGSIGN_FAIL="0";

    public static final int SIGNINRECORD_HEAD=0; //上划日历得到的数据

    public static final int  SIGNINRECORD_ITEM=1; //向下滚动得到的item

    public int view_type; //见上

    public String createTime; //描述信息，签到:+1积分(本月累计1积分)

    public String logLongitude; //经度

    public String logLatitude; //维度

    public String address; //签到地址

    public String logSign; //签到状态 0失败，1成功。

    public String signMonth;
}
