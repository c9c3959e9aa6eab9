// Stand-in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview.adapter, not served by
// any registry): the items of a WheelView, shown by their picker text cut to at most length
// characters.
package com.bigkoo.pickerview.adapter;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ArrayWheelAdapter<T> {

    private final List<T> items;
    private final int length;

    public ArrayWheelAdapter(List<T> items) {
        this(items, Integer.MAX_VALUE);
    }

    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }

    public String getItemText(int index) {
        T item = getItem(index);
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        if (text == null) {
            return "";
        }
        return text.length() > length ? text.substring(0, length) : text;
    }
}
