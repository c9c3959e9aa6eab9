/*
 * Hands the finder, target activity and view source to a new OnlineAskActivity_ViewBinding, which
 * does the lookups and is returned as the Unbinder.
 */
package com.dralaren.jay.views.activities.concert;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OnlineAskActivity_ViewBinder implements ViewBinder<OnlineAskActivity> {
  @Override
  public Unbinder bind(Finder finder, final OnlineAskActivity target, Object source) {
    return new OnlineAskActivity_ViewBinding<>(target, finder, source);
  }
}
