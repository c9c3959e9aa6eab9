/*
 * Connects binding to RealFanRuleActivity_ViewBinding, which fills the views and is returned as
 * the Unbinder.
 */
package com.dralaren.jay.views.activities.fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RealFanRuleActivity_ViewBinder implements ViewBinder<RealFanRuleActivity> {
  @Override
  public Unbinder bind(Finder finder, RealFanRuleActivity target, Object source) {
    return new RealFanRuleActivity_ViewBinding<>(target, finder, source);
  }
}
