/*
 * A view of three linked NumberPicker wheels for province, city and area, filled from the address
 * model. Only the province list is stored; the city and area wheels are rebuilt from the current
 * selection each time. A user's change to the province rebuilds cities and then areas; a change to
 * the city rebuilds areas only. Wheels with no data show one empty item whose value reads as "".
 */
package com.obderel.lib_common.view.Adress_Wheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.obderel.lib_common.R;
import com.obderel.lib_common.view.Adress_Wheel.model.AddressDtailsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三个联动的滚轮：换省时市和区回到第一项，换市时区回到第一项
 */
public class AddressWheelView extends LinearLayout {

    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker areaWheel;
    /**
     * Index-aligned with the province wheel's displayed values; never null after setProvince.
     */
    private List<AddressDtailsEntity.ProvinceEntity> provinces = new ArrayList<>();

    public AddressWheelView(Context context) {
        this(context, null);
    }

    public AddressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Inflates the layout into this view and attaches it, so the three wheel ids are found
        // inside this view.
        LayoutInflater.from(context).inflate(R.layout.view_address_wheel, this, true);
        provinceWheel = (NumberPicker) findViewById(R.id.province_wheel);
        cityWheel = (NumberPicker) findViewById(R.id.city_wheel);
        areaWheel = (NumberPicker) findViewById(R.id.area_wheel);
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, areaWheel}) {
            // Blocks the pickers' internal text fields, so wheels can only be scrolled, not typed
            // into.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Cities must be rebuilt first, because updateAreas reads the city selection from
                // cityWheel.
                updateCities(0);
                updateAreas(0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateAreas(0);
            }
        });
    }

    public void setProvince(List<AddressDtailsEntity.ProvinceEntity> provinces) {
        // null is treated as an empty list, leaving every wheel with a single empty item.
        this.provinces = provinces == null ? new ArrayList<AddressDtailsEntity.ProvinceEntity>() : provinces;
        List<String> names = new ArrayList<>();
        for (AddressDtailsEntity.ProvinceEntity province : this.provinces) {
            names.add(province.Name);
        }
        setItems(provinceWheel, names, 0);
        // Rebuilt in order, each level starting at its first item.
        updateCities(0);
        updateAreas(0);
    }

    /**
     * 选中给定名称的省市区，找不到的一级及其下级选第一项
     */
    public void setValue(String province, String city, String area) {
        // indexOf returns -1 for an unknown name, and max clamps that to 0.
        int p = Math.max(0, indexOf(names(provinceWheel), province));
        provinceWheel.setValue(p);
        // NumberPicker.setValue does not fire the change listener, so the child wheels are rebuilt
        // by hand before the next name is looked up in them.
        updateCities(0);
        cityWheel.setValue(Math.max(0, indexOf(names(cityWheel), city)));
        updateAreas(0);
        // Example: an unknown city selects the first city and then searches for the area among
        // that city's areas.
        areaWheel.setValue(Math.max(0, indexOf(names(areaWheel), area)));
    }

    public String getProvince() {
        return current(provinceWheel);
    }

    public String getCity() {
        return current(cityWheel);
    }

    public String getArea() {
        return current(areaWheel);
    }

    private AddressDtailsEntity.ProvinceEntity currentProvince() {
        int index = provinceWheel.getValue();
        // The province wheel keeps one placeholder even when provinces is empty, so index 0 is
        // checked against the list size.
        return index < provinces.size() ? provinces.get(index) : null;
    }

    private AddressDtailsEntity.CityEntity currentCity() {
        AddressDtailsEntity.ProvinceEntity province = currentProvince();
        if (province == null || province.City == null) {
            return null;
        }
        int index = cityWheel.getValue();
        // Same bounds guard as currentProvince, for a province with no cities.
        return index < province.City.size() ? province.City.get(index) : null;
    }

    private void updateCities(int select) {
        List<String> names = new ArrayList<>();
        AddressDtailsEntity.ProvinceEntity province = currentProvince();
        if (province != null && province.City != null) {
            for (AddressDtailsEntity.CityEntity city : province.City) {
                names.add(city.Name);
            }
        }
        setItems(cityWheel, names, select);
    }

    private void updateAreas(int select) {
        List<String> names = new ArrayList<>();
        AddressDtailsEntity.CityEntity city = currentCity();
        if (city != null && city.Area != null) {
            for (AddressDtailsEntity.AreaEntity area : city.Area) {
                names.add(area.Name);
            }
        }
        setItems(areaWheel, names, select);
    }

    /**
     * 没有数据时显示一个空项，取值为""
     */
    private static void setItems(NumberPicker wheel, List<String> names, int select) {
        // NumberPicker needs at least one value, so an empty list becomes a single "".
        String[] values = names.isEmpty() ? new String[]{""} : names.toArray(new String[0]);
        // Clearing the displayed values first avoids NumberPicker rejecting a new max that exceeds
        // the length of the old array.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        // Clamps select to the last index; callers pass 0, which is always in range.
        wheel.setValue(Math.min(select, values.length - 1));
        // Turning wrapping off makes the first and last items end points.
        wheel.setWrapSelectorWheel(false);
    }

    private static String[] names(NumberPicker wheel) {
        return wheel.getDisplayedValues();
    }

    private static String current(NumberPicker wheel) {
        String[] values = wheel.getDisplayedValues();
        // Returns the selected item's display text, which is "" for the placeholder.
        return values == null ? "" : values[wheel.getValue()];
    }

    /**
     * Exact, case-sensitive match returning the first index; -1 for null input or no match.
     */
    private static int indexOf(String[] values, String name) {
        if (values == null || name == null) {
            return -1;
        }
        for (int i = 0; i < values.length; i++) {
            if (name.equals(values[i])) {
                return i;
            }
        }
        return -1;
    }
}
