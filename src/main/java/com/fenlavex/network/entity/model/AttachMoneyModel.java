/*
 * A single float amount, with JSON and parcel helpers inherited from GsonConvert.
 */
package com.fenlavex.network.entity.model;

public class AttachMoneyModel extends GsonConvert{
    public float amount;
}
