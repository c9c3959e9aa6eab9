/*
 * Binder entry for LeadPageActivity: bind forwards to bindActivity. That method creates the
 * LeadPageActivity_ViewBinding, which binds the pager, dots and enter button and later serves as
 * the Unbinder.
 */
package com.dralaren.jay.views.activities.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeadPageActivity_ViewBinder implements ViewBinder<LeadPageActivity> {
  @Override public Unbinder bind(Finder finder, LeadPageActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, LeadPageActivity target, Object source) {
    return new LeadPageActivity_ViewBinding<>(target, finder, source);
  }
}
