package com.dorsabex.wheelview.model;

import java.util.List;

/**
 * The province, city and district tree of assets/address.txt; field names are its JSON keys.
 */
public class AddressDtailsEntity {

    public ProvinceItemsEntity ProvinceItems;

    public static class ProvinceItemsEntity {
        public List<ProvinceEntity> Province;
    }

    public static class ProvinceEntity {
        public String Name;
        public List<CityEntity> City;

        public static class CityEntity {
            public String Name;
            public List<AreaEntity> Area;
        }

        public static class AreaEntity {
            public String Name;
        }
    }
}
