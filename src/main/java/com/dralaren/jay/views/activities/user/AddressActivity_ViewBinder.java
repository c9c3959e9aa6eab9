/*
 * Casts the bind target to AddressActivity, so any other type throws ClassCastException. It then
 * creates an AddressActivity_ViewBinding, which finds and wires the views and serves as the
 * Unbinder that undoes them later.
 */
package com.dralaren.jay.views.activities.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (AddressActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, AddressActivity target, Object source) {
    return new AddressActivity_ViewBinding<AddressActivity>(target, finder, source);
  }
}
