/*
 * Binder entry for AboutActivity: bind forwards to bindActivity, which returns a new
 * AboutActivity_ViewBinding that the caller later uses as the Unbinder.
 */
package com.dralaren.jay.views.activities.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
