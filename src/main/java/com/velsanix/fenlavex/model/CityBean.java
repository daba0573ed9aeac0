/*
 * Serializable city name with its latitude and longitude kept as strings; toString prints all
 * three.
 */
package com.velsanix.fenlavex.model;

import java.io.Serializable;

public class CityBean implements Serializable {

    public String cityName;
    public String latitude;
    public String longitude;

    @Override
    public String toString() {
        return "CityBean{" +
                "cityName='" + cityName + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }
}
