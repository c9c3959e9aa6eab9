// Stand-in for Android-PickerView's OnItemSelectedListener (com.bigkoo.pickerview.listener, not
// served by any registry): told the index a WheelView came to rest on after the user turned it.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
