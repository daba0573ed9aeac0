/*
 * A named option with an id and a checked flag; Serializable.
 */
package com.fenlavex.network.entity.model;

import java.io.Serializable;

public class DemandModel implements Serializable{
    public String name;
    public String id;
    /**
     * 当前是否选中
     */
    public boolean checked;
}
