/*
 * Binds the activity's annotated views: bind casts the target to TestRankingActivity, and
 * createBinding wraps it with the finder and source in a TestRankingActivity_ViewBinding, which it
 * returns as the Unbinder.
 */
package com.dralaren.jay.views.activities.fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestRankingActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (TestRankingActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, TestRankingActivity target, Object source) {
    return  new TestRankingActivity_ViewBinding<TestRankingActivity>(target, finder, source);
  }
}
