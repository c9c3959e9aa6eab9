package com.dralaren.jay.views.activities.others;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced logout click to SettingActivity.onClick, which tells buttons apart by view.
 */
class SettingActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  SettingActivity_ViewBinding$1(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
