/*
 * A resolved current location: latitude and longitude as doubles, plus address, city code, city,
 * district, country, province and POI name strings; Serializable.
 */
package com.fenlavex.network.entity.model;

import java.io.Serializable;

public class LocationModel implements Serializable{
    public double currentLatitude;
    public double currentLongitude;
    public String currentAddress;
    public String currentCityCode;
    public String currentCity;
    public String currentDistrict;
    public String currentCountry;
    public String currentProvince;
    public String currentPoiName;
}
