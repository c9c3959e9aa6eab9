/*
 * Casts the bind target to AddressDetailActivity, so any other type throws ClassCastException. It
 * returns a new AddressDetailActivity_ViewBinding as the Unbinder for that target.
 */
package com.dralaren.jay.views.activities.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressDetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (AddressDetailActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, AddressDetailActivity target, Object source) {
    return new AddressDetailActivity_ViewBinding<AddressDetailActivity>(target, finder, source);
  }
}
