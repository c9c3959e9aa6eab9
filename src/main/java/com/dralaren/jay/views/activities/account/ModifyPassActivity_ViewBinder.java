/*
 * Returns a new ModifyPassActivity_ViewBinding. That binding binds the target's views when it is
 * built and serves as the Unbinder that clears them.
 */
package com.dralaren.jay.views.activities.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPassActivity_ViewBinder implements ViewBinder<ModifyPassActivity> {
  @Override
  public Unbinder bind(
      Finder finder, ModifyPassActivity target, Object source) {
    return new ModifyPassActivity_ViewBinding<>(target, finder, source);
  }
}
