/*
 * Holds the reply to a sign-in: address, time, user id and user name. toString quotes the string
 * fields but prints the int userId bare, so an unset id shows as 0 and an unset name as 'null'.
 */
package com.fenlavex.network.entity.model;

public class SignInRespModel {

    public String address;//位置信息

    public String createTime;//签到创建时间

    public int userId;//当前用户id

    public String userName;//当前用户名称

    @Override
    public String toString() {
        return "SignInRespModel{" +
                "address='" + address + '\'' +
                ", createTime='" + createTime + '\'' +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                '}';
    }
}
