/*
 * Connects binding to SingerIntroduceFragment_ViewBinding: bind creates one, and that object fills
 * the view field and is returned as the Unbinder.
 */
package com.dralaren.jay.views.activities.concert;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SingerIntroduceFragment_ViewBinder implements ViewBinder<SingerIntroduceFragment> {
  @Override
  public Unbinder bind(Finder finder, SingerIntroduceFragment target, Object source) {
    return new SingerIntroduceFragment_ViewBinding<>(target, finder, source);
  }
}
