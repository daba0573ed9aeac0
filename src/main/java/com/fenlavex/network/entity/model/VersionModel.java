/*
 * Describes an available Android release by code, name, download link and description, all
 * strings. Comparing andriod_version_code with the installed version needs parsing, because string
 * comparison orders "10" before "9".
 */
package com.fenlavex.network.entity.model;

public class VersionModel {

    public String andriod_version_code; //Android版本标记

    public String andriod_version_name; //Android版本名称

    public String andriod_download_url; //下载地址

    public String andriod_desc; //版本简介

    @Override
    public String toString() {
        return "VersionModel{" +
                "andriod_version_code='" + andriod_version_code + '\'' +
                ", andriod_version_name='" + andriod_version_name + '\'' +
                ", andriod_download_url='" + andriod_download_url + '\'' +
                ", andriod_desc='" + andriod_desc + '\'' +
                '}';
    }
}
