/*
 * Mirrors the app version response shown in the sample: a status flag, a message, and an Info
 * block.
 */
package com.velsanix.fenlavex.model;

public class AppInfo {
    /**
     * status : true
     * data : {"andriod_desc":"2.0.0","andriod_download_url":"","andriod_version_code":"2.0.0","andriod_version_name":"2.0.0"}
     * message : success
     */

    public boolean status;
    public Info data;
    public String message;

    /**
     * All four fields are strings, including the version code, which the sample shows as "2.0.0";
     * field names match the sample keys exactly.
     */
    public static class Info {
        /**
         * andriod_desc : 2.0.0
         * andriod_download_url :
         * andriod_version_code : 2.0.0
         * andriod_version_name : 2.0.0
         */

        public String andriod_desc;
        public String andriod_download_url;
        public String andriod_version_code;
        public String andriod_version_name;
    }
}
