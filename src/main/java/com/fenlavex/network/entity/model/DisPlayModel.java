/*
 * One dictionary entry as id, value and name strings.
 */
package com.fenlavex.network.entity.model;

public class DisPlayModel {
    public String dictId;
    public String dictValue;
    public String dictName;
}
