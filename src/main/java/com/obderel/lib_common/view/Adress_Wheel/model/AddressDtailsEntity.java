/*
 * Gson model for the address data: the default province, city and area names plus the nested
 * province, city and area tree. Field names are capitalized to match the JSON keys.
 * AddressWheelView reads the Name fields and the City and Area lists.
 */
package com.obderel.lib_common.view.Adress_Wheel.model;

import java.util.List;

/**
 * 默认的省市区和全部省市区数据
 */
public class AddressDtailsEntity {
    /**
     * Default selection names, which can be passed to AddressWheelView.setValue.
     */
    public String Province;
    public String City;
    public String Area;
    public ProvinceItemsEntity ProvinceItems;

    public static class ProvinceItemsEntity {
        public List<ProvinceEntity> Province;
    }

    public static class ProvinceEntity {
        public String Name;
        public List<CityEntity> City;
    }

    public static class CityEntity {
        public String Name;
        public List<AreaEntity> Area;
    }

    public static class AreaEntity {
        public String Name;
    }
}
