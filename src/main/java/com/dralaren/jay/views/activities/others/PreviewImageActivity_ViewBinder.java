/*
 * ButterKnife entry point for PreviewImageActivity: bind just forwards to createBinding, whose
 * type parameter lets a subclass of the activity use the same binding.
 */
package com.dralaren.jay.views.activities.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreviewImageActivity_ViewBinder implements ViewBinder<PreviewImageActivity> {
  @Override
  public Unbinder bind(Finder finder, PreviewImageActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public <T extends PreviewImageActivity> Unbinder createBinding(Finder finder, T target, Object source) {
    return new PreviewImageActivity_ViewBinding<>(target, finder, source);
  }
}
