/*
 * Supplies ButterKnife with the binding for SettingActivity: bind simply delegates to
 * bindActivity, which builds a SettingActivity_ViewBinding that finds the views and is returned as
 * the Unbinder.
 */
package com.dralaren.jay.views.activities.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}
