package com.dralaren.jay.views.activities.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A {@link ViewBinder} implementation for {@link PersonalActivity}.
 */
public final class PersonalActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // Target is cast to PersonalActivity, so any other type throws ClassCastException.
    return createBinding(finder, (PersonalActivity) target, source);
  }

  /**
   * Bind the view for use in a {@link PersonalActivity} and return an unbinder.
   */
  @SuppressWarnings("unchecked")
  public Unbinder createBinding(Finder finder, PersonalActivity target, Object source) {
    return new PersonalActivity_ViewBinding<>(target, finder, source);
  }
}
