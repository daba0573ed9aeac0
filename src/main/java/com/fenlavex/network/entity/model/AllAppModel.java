/*
 * Name, an int image id and an image URL for one app entry.
 */
package com.fenlavex.network.entity.model;

public class AllAppModel {
    public String name;
    public int imgId;
    public String imgUrl;
}
