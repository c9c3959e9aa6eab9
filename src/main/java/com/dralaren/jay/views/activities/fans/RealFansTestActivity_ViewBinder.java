/*
 * Casts the untyped bind target to RealFansTestActivity and returns a
 * RealFansTestActivity_ViewBinding whose unbind releases the views it bound.
 */
package com.dralaren.jay.views.activities.fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 乐迷考试
 */
public final class RealFansTestActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (RealFansTestActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, RealFansTestActivity target, Object source) {
    return new RealFansTestActivity_ViewBinding<>(target, finder, source);
  }
}
