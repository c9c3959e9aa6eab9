// Stand-in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview.model, not served by any
// registry): an item that gives the text a wheel shows for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
