/*
 * Connects binding to RealFansSubjectFragment_ViewBinding, which fills the list field and is
 * returned as the Unbinder.
 */
package com.dralaren.jay.views.activities.fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RealFansSubjectFragment_ViewBinder implements ViewBinder<RealFansSubjectFragment> {
  @Override
  public Unbinder bind(Finder finder, RealFansSubjectFragment target, Object source) {
    return new RealFansSubjectFragment_ViewBinding<>(target, finder, source);
  }
}
