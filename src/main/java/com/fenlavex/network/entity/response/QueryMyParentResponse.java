package com.fenlavex.network.entity.response;

import com.fenlavex.network.entity.model.MyFansModel;

import java.util.List;

/**
 * Answer of user/queryMyParent.do: the envelope fields plus the member counts per role.
 */
public class QueryMyParentResponse {
    public boolean status;
    public String message;
    public Count count;
    public List<MyFansModel> data;

    public static class Count {
        public float managerUserCount;
        public float vipUserCount;
        public float normalUserCount;
    }
}
