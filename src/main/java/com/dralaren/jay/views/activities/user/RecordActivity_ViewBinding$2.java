package com.dralaren.jay.views.activities.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards tvWaitPublish clicks to the activity's shared onClick. The base class drops rapid
 * repeat clicks.
 */
class RecordActivity_ViewBinding$2 extends DebouncingOnClickListener {
    final RecordActivity activity;
    final RecordActivity_ViewBinding binding;

    RecordActivity_ViewBinding$2(RecordActivity_ViewBinding binding, RecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
