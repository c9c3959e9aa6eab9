/*
 * Binds the views of a PayDepositActivity by creating a PayDepositActivity_ViewBinding, which does
 * the lookups in its constructor and is returned as the Unbinder.
 */
package com.dralaren.jay.views.activities.pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayDepositActivity_ViewBinder implements ViewBinder<PayDepositActivity> {
  @Override
  public Unbinder bind(Finder finder, PayDepositActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, PayDepositActivity target, Object source) {
    return new PayDepositActivity_ViewBinding<>(target, finder, source);
  }
}
