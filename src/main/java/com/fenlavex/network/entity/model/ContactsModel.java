/*
 * Four string fields for one contact: id, name, mobil and imgUrl.
 */
package com.fenlavex.network.entity.model;

public class ContactsModel {
    public String id;
    public String name;
    public String mobil;
    public String imgUrl;
}
