/*
 * Four string fields for one banner: id, name, image URL and link URL.
 */
package com.fenlavex.network.entity.model;

public class AdsenseModel {
    public String banner_id;
    public String banner_name;
    public String banner_img_url;
    public String banner_url;
}
