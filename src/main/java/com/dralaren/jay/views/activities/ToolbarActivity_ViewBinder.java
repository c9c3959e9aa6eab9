/*
 * ButterKnife binder that creates a ToolbarActivity_ViewBinding for the target, which fills the
 * title-bar fields at once.
 */
package com.dralaren.jay.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ToolbarActivity_ViewBinder implements ViewBinder<ToolbarActivity> {
  @Override
  public Unbinder bind(Finder finder, ToolbarActivity target, Object source) {
    // The returned Unbinder clears those fields again.
    return new ToolbarActivity_ViewBinding<>(target, finder, source);
  }
}
