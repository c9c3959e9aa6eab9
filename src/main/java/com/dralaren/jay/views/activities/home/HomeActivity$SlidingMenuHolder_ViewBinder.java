/*
 * Serves as the ButterKnife binder for HomeActivity.SlidingMenuHolder, building a
 * HomeActivity$SlidingMenuHolder_ViewBinding that wires the holder to views found through the
 * finder in source.
 */
package com.dralaren.jay.views.activities.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity$SlidingMenuHolder_ViewBinder
  implements ViewBinder<HomeActivity.SlidingMenuHolder>
{
  public Unbinder bind(Finder finder, HomeActivity.SlidingMenuHolder target, Object source)
  {
    return new HomeActivity$SlidingMenuHolder_ViewBinding(target, finder, source);
  }
}
