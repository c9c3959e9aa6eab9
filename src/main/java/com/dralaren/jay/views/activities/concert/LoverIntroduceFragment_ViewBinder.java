/*
 * Hands the finder, target fragment and view source to a new LoverIntroduceFragment_ViewBinding,
 * which does the lookups and is returned as the Unbinder.
 */
package com.dralaren.jay.views.activities.concert;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class LoverIntroduceFragment_ViewBinder implements ViewBinder<LoverIntroduceFragment> {
  @Override
  public Unbinder bind(Finder finder, final LoverIntroduceFragment target, Object source) {
    return new LoverIntroduceFragment_ViewBinding<>(target, finder, source);
  }
}
