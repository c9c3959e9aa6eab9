/*
 * Creates a LoginActivity_ViewBinding for the target. That binding is the returned Unbinder, and
 * its unbind clears what it set.
 */
package com.dralaren.jay.views.activities.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(
      Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
