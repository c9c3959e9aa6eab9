/*
 * Hands the finder, target fragment and view source to a new ConcertIntroduceFragment_ViewBinding,
 * which does the lookups and is returned as the Unbinder.
 */
package com.dralaren.jay.views.activities.concert;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ConcertIntroduceFragment_ViewBinder implements ViewBinder<ConcertIntroduceFragment> {
  @Override
  public Unbinder bind(Finder finder, final ConcertIntroduceFragment target, Object source) {
    return new ConcertIntroduceFragment_ViewBinding<>(target, finder, source);
  }
}
