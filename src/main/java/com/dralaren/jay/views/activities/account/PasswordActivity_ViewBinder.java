/*
 * Returns a new PasswordActivity_ViewBinding for the target. That object binds the page's views
 * and is the Unbinder that later clears them.
 */
package com.dralaren.jay.views.activities.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PasswordActivity_ViewBinder implements ViewBinder<PasswordActivity> {
  @Override
  public Unbinder bind(
      Finder finder, PasswordActivity target, Object source) {
    return new PasswordActivity_ViewBinding<>(target, finder, source);
  }
}
