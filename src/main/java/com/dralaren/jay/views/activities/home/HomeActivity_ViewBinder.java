/*
 * Serves as the ButterKnife binder for HomeActivity, building a HomeActivity_ViewBinding over
 * source.
 */
package com.dralaren.jay.views.activities.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity_ViewBinder
  implements ViewBinder<HomeActivity>
{
  public Unbinder bind(Finder finder, HomeActivity target, Object source)
  {
    return new HomeActivity_ViewBinding(target, finder, source);
  }
}
