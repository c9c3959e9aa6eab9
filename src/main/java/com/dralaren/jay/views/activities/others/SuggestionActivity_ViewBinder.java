/*
 * Supplies ButterKnife with the binding for SuggestionActivity: bind delegates to bindActivity,
 * which builds a SuggestionActivity_ViewBinding that finds the views and serves as the Unbinder.
 */
package com.dralaren.jay.views.activities.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuggestionActivity_ViewBinder implements ViewBinder<SuggestionActivity> {
  @Override
  public Unbinder bind(Finder finder, SuggestionActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, SuggestionActivity target, Object source) {
    return new SuggestionActivity_ViewBinding<>(target, finder, source);
  }
}
