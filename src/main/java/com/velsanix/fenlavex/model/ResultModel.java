/*
 * Serializable response with a status flag, a message, a token, and a nested block of user profile
 * fields.
 */
package com.velsanix.fenlavex.model;

import java.io.Serializable;

public class ResultModel implements Serializable {

    /**
     * status : true
     * data : {"userId":166749798903579,"userRealName":"nvshen","userDesc":"","userName":"",
     * "picUrl":"1114a28ec0444a5f8630d1c30fe52373","userBirthday":"0","userGender":"2"}
     * message : success
     */

    public boolean status;
    public DataEntity data;
    public String message;
    /**
     * Sits beside data rather than inside it; the sample has no token key.
     */
    public String token;

    /**
     * Serializable as well, so the whole response, including data, can be serialized.
     */
    public static class DataEntity implements Serializable {
        /**
         * userId : 166749798903579
         * userRealName : nvshen
         * userDesc :
         * userName :
         * picUrl : 1114a28ec0444a5f8630d1c30fe52373
         * userBirthday : 0
         * userGender : 2
         */

        public long userId;
        public String userRealName;
        public String userDesc;
        public String userName;
        public String picUrl;
        /**
         * Kept as text; the sample's birthday is "0", and its gender is the string "2".
         */
        public String userBirthday;
        public String userGender;
    }
}
