/*
 * Lets the binding library build a ResetPassActivity_ViewBinding for a target given as Object. The
 * cast in bind throws ClassCastException for any other activity type.
 */
package com.dralaren.jay.views.activities.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetPassActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (ResetPassActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, ResetPassActivity target, Object source) {
    return new ResetPassActivity_ViewBinding<ResetPassActivity>(target, finder, source);
  }
}
