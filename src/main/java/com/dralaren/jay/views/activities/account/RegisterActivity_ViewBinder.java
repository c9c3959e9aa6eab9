/*
 * Lets the binding library build a RegisterActivity_ViewBinding for a target given as Object. bind
 * casts the target, so one of another type throws ClassCastException.
 */
package com.dralaren.jay.views.activities.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (RegisterActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<RegisterActivity>(target, finder, source);
  }
}
