/*
 * Drives three WheelView widgets for province, city and district, found inside a given view, each
 * backed by a CityInfo list kept in a field. setAllLevels must run first: it stores the lists,
 * looks up the wheels, sets adapters, hides wheels whose list is null and attaches selection
 * callbacks. The other setters and getters use the wheel fields it assigns. The callbacks look up
 * the chosen item in the stored list and pass it with its level to the single
 * OnAddressSelectedListener. They read the list and the listener when they fire, so later
 * setWheelData or setAddressListener calls take effect. Selected items are read back by wheel
 * index from the same lists.
 */
package com.dralaren.jay.views.views.address;

import android.view.View;

import com.dralaren.jay.R;
import com.dralaren.jay.entity.CityInfo;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;

public class WheelAddress {
    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * The view must contain options1, options2 and options3, which setAllLevels looks up.
     */
    public WheelAddress(View view) {
        this.view = view;
        setView(view);
    }

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;

    /**
     * Lists backing each wheel, where null means that level is not shown. Wheel indexes are used
     * directly as indexes into these lists.
     */
    ArrayList<CityInfo> provinces;
    ArrayList<CityInfo> cities;
    ArrayList<CityInfo> districts;

    OnAddressSelectedListener addressListener;

    public void setProvinces(ArrayList<CityInfo> provinces) {
        setAllLevels(provinces, null, null);
    }

    public void setProvincesAndCities(ArrayList<CityInfo> provinces, ArrayList<CityInfo> cities) {
        setAllLevels(provinces, cities, null);
    }

    public void setAllLevels(ArrayList<CityInfo> provinces, ArrayList<CityInfo> cities, ArrayList<CityInfo> districts) {
        this.provinces = provinces;
        this.cities = cities;
        this.districts = districts;

        // length passed to the first wheel's adapter depends on how many wheels are shown
        int maxTextLength = (districts == null ? 8 : 4);
        // A null city list overrides the district rule. Provinces only gives 12, provinces with
        // cities gives 8, and all three levels give 4.
        maxTextLength = (cities == null ? 12 : maxTextLength);

        // Wheels are looked up again on every call, so the fields always point into the current
        // view.
        provinceWheel = (WheelView) view.findViewById(R.id.options1);
        provinceWheel.setAdapter(new ArrayWheelAdapter<>(this.provinces, maxTextLength));
        provinceWheel.setCurrentItem(0);
        cityWheel = (WheelView) view.findViewById(R.id.options2);
        // Without a list, the wheel keeps whatever adapter it had and is hidden further down.
        if (this.cities != null) {
            cityWheel.setAdapter(new ArrayWheelAdapter(cities));
        }
        cityWheel.setCurrentItem(provinceWheel.getCurrentItem());
        districtWheel = (WheelView) view.findViewById(R.id.options3);
        if (this.districts != null) {
            districtWheel.setAdapter(new ArrayWheelAdapter(districts));
        }
        districtWheel.setCurrentItem(districtWheel.getCurrentItem());

        provinceWheel.setTextSize(25);
        cityWheel.setTextSize(25);
        districtWheel.setTextSize(25);


        // Nothing in this class sets a wheel back to visible, so a wheel hidden here stays hidden
        // even if a later call supplies its list.
        if (this.cities == null) {
            cityWheel.setVisibility(View.GONE);
        }

        if (this.districts == null) {
            districtWheel.setVisibility(View.GONE);
        }

        OnItemSelectedListener provinceListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads addressListener and provinces when the callback fires, not when it is
                // attached.
                if (addressListener != null) {
                    addressListener.onAddressSelected(OnAddressSelectedListener.LEVEL_PROVINCE, WheelAddress.this.provinces.get(index));
                }
            }
        };

        OnItemSelectedListener cityListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                if (addressListener != null) {
                    addressListener.onAddressSelected(OnAddressSelectedListener.LEVEL_CITY, WheelAddress.this.cities.get(index));
                }
            }
        };

        OnItemSelectedListener districtFinishListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (addressListener != null) {
                    addressListener.onAddressSelected(OnAddressSelectedListener.LEVEL_DISTRICT, WheelAddress.this.districts.get(index));
                }
            }
        };

        // The province callback is attached only when a city list exists, and the city callback
        // only when a district list exists. The district callback is always attached, even while
        // that wheel is hidden.
        if (cities != null) {
            provinceWheel.setOnItemSelectedListener(provinceListener);
        }

        if (districts != null) {
            this.cityWheel.setOnItemSelectedListener(cityListener);
        }

        districtWheel.setOnItemSelectedListener(districtFinishListener);
    }

    /**
     * A null argument leaves that wheel's label unchanged.
     */
    public void setLabels(String province, String city, String district) {
        if (province != null) {
            provinceWheel.setLabel(province);
        }
        if (city != null) {
            cityWheel.setLabel(city);
        }
        if (district != null) {
            districtWheel.setLabel(district);
        }
    }

    /**
     * Like the other wheel setters, this needs setAllLevels to have run first, since the wheel
     * fields start out null.
     */
    public void setCyclic(boolean isCyclic) {
        provinceWheel.setCyclic(isCyclic);
        cityWheel.setCyclic(isCyclic);
        districtWheel.setCyclic(isCyclic);
    }

    public void setCyclicPerWheel(boolean provinceCyclic, boolean cityCyclic, boolean districtCyclic) {
        provinceWheel.setCyclic(provinceCyclic);
        cityWheel.setCyclic(cityCyclic);
        districtWheel.setCyclic(districtCyclic);
    }

    public void setCityCyclic(boolean isCityWheelCyclic) {
        cityWheel.setCyclic(isCityWheelCyclic);
    }

    public void setDistrictCyclic(boolean isDistrictWheelCyclic) {
        districtWheel.setCyclic(isDistrictWheelCyclic);
    }

    /**
     * An entry of -1 marks a level whose list is null or empty; otherwise the entry is the wheel's
     * current index. For example, with provinces and cities only, province wheel on 0 and city
     * wheel on 2, the result is {0, 2, -1}.
     */
    public int[] getSelectedPositions() {
        int[] position = {-1,-1,-1};
        if(provinces != null && provinces.size() != 0){
            position[0] = this.provinceWheel.getCurrentItem();
        }
        if(cities != null && cities.size() != 0){
            position[1] = this.cityWheel.getCurrentItem();
        }

        if(districts != null && districts.size() != 0){
            position[2] = this.districtWheel.getCurrentItem();
        }
        return position;
    }

    /**
     * Each level is read only under the same non-empty guard that getSelectedPositions uses, so a
     * -1 entry is never used as an index. getSelectedPositions is recomputed for each level.
     */
    public CityInfo[] getSelectedItems() {
        CityInfo province = null;
        CityInfo city = null;
        CityInfo district = null;
        if(provinces != null && provinces.size() != 0){
            province = provinces.get(getSelectedPositions()[0]);
        }

        if(cities != null && cities.size() !=0){
            city=cities.get(getSelectedPositions()[1]);
        }

        if(districts != null && districts.size() !=0){
            district=districts.get(getSelectedPositions()[2]);
        }
        return new CityInfo[]{province, city, district};
    }

    /**
     * Indexes are passed to the wheels without being checked against list sizes; AddressPickerView
     * passes 0 for levels it leaves unset.
     */
    public void setCurrentPositions(int provinceIndex, int cityIndex, int districtIndex) {
        this.provinceWheel.setCurrentItem(provinceIndex);
        cityWheel.setCurrentItem(cityIndex);
        districtWheel.setCurrentItem(districtIndex);
    }

    public WheelView getProvinceWheel() {
        return provinceWheel;
    }

    public WheelView getCityWheel() {
        return cityWheel;
    }

    public WheelView getDistrictWheel() {
        return districtWheel;
    }

    /**
     * Swaps one level's list and adapter and resets that wheel to item 0. Other wheels, visibility
     * and callbacks are left as they are, and a level outside 0 to 2 does nothing.
     */
    public void setWheelData(int level, ArrayList<CityInfo> areas) {
        switch (level) {
            case OnAddressSelectedListener.LEVEL_PROVINCE:
                provinces = areas;
                provinceWheel.setAdapter(new ArrayWheelAdapter(areas));
                provinceWheel.setCurrentItem(0);
                break;
            case OnAddressSelectedListener.LEVEL_CITY:
                cities = areas;
                cityWheel.setAdapter(new ArrayWheelAdapter(areas));
                cityWheel.setCurrentItem(0);
                break;
            case OnAddressSelectedListener.LEVEL_DISTRICT:
                districts = areas;
                districtWheel.setAdapter(new ArrayWheelAdapter(areas));
                districtWheel.setCurrentItem(0);
                break;
        }
    }

    public void setAddressListener(OnAddressSelectedListener addressListener) {
        this.addressListener = addressListener;
    }

    public static class Position {
        public String label;
        public int index;
    }

}
