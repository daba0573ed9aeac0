package com.fenlavex.network.entity.model;

public class ShoppingModel {

    public static final String img_type_width="1"; //横幅 1,默认是横的

    public static final String img_type_height="2"; //高的 2

    public String id; //商品id

    /**
     * Compare with img_type_width or img_type_height using equals; both are strings.
     */
    public String img_type;

    public String price; //商品价格

    public String imgUrl; //商品图片url

    public String introduce; //商品简介

    public String title; //汽车的名称

}
