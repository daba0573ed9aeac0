package com.dorsabex.wheelview.model;

/**
 * Root of assets/address.txt: {"Result": {"ProvinceItems": {"Province": [...]}}}.
 */
public class AddressModel {

    public AddressDtailsEntity Result;
}
