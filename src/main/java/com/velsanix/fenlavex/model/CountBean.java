/*
 * Three user counts, one for each user tier.
 */
package com.velsanix.fenlavex.model;

public class CountBean {
    public int managerUserCount;
        public int normalUserCount;
                public int vipUserCount;
}
