/*
 * Callback for a wheel settling, with level constants 0 to 2 for the three wheels.
 */
package com.dralaren.jay.views.views.address;

import com.dralaren.jay.entity.CityInfo;

public interface OnAddressSelectedListener {
    int LEVEL_PROVINCE = 0;
    int LEVEL_CITY = 1;
    int LEVEL_DISTRICT = 2;

    void onAddressSelected(int level, CityInfo address);
}
