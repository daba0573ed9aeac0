/*
 * Mall entry holding a link, a name, a string image URL and an int image id.
 */
package com.fenlavex.network.entity.model;

public class ShoppingMallModel {

    public String id;

    public String url;

    public String imgUrl;

    public int imgUrlId;

    public String name;


}
