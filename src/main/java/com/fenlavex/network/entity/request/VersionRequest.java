/*
 * Version lookup by dictionary group; ANDROID_VERSION supplies the group id string.
 */
package com.fenlavex.network.entity.request;

/**
 * 版本查询请求参数
 */
public class VersionRequest {
    public static final String ANDROID_VERSION = "andriod_version";
    public String dictGroupId;//分组ID，例如：andriod_version
}
