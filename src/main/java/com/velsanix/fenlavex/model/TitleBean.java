/*
 * Category id and name pair, matching CheckBean's entry keys.
 */
package com.velsanix.fenlavex.model;

public class TitleBean {
    /**
     * messageCategoryId : 1
     * messageCategoryName : 全部
     */

    public String messageCategoryId;
    public String messageCategoryName;
}
