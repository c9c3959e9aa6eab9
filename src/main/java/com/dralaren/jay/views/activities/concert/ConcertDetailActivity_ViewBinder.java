/*
 * Hands the finder, target activity and view source to a new ConcertDetailActivity_ViewBinding,
 * which does every lookup and is returned as the Unbinder.
 */
package com.dralaren.jay.views.activities.concert;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ConcertDetailActivity_ViewBinder implements ViewBinder<ConcertDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, final ConcertDetailActivity target, Object source) {
    return new ConcertDetailActivity_ViewBinding<>(target, finder, source);
  }
}
