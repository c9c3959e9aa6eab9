package com.dralaren.jay.views.activities.user;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes list item clicks unchanged to the activity's onItemClick. Unlike the tab clicks, repeats
 * are not debounced.
 */
class RecordActivity_ViewBinding$4 implements AdapterView.OnItemClickListener {
    final RecordActivity activity;
    final RecordActivity_ViewBinding binding;

    RecordActivity_ViewBinding$4(RecordActivity_ViewBinding binding, RecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.onItemClick(adapterView, view, i, j);
    }
}
