/*
 * Profile query carrying two user ids, the caller's and the target's.
 */
package com.fenlavex.network.entity.request;

public class GetOtherUserInfoRequest {
    public String myUserId;//自己的userid
    public String otherUserId;//详情的userid
}
