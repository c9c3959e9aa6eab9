/*
 * Binds a RecordActivity by creating its RecordActivity_ViewBinding, which is also the Unbinder
 * returned.
 */
package com.dralaren.jay.views.activities.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordActivity_ViewBinder implements ViewBinder<RecordActivity> {
  @Override
  public Unbinder bind(Finder finder, RecordActivity target, Object source) {
    return new RecordActivity_ViewBinding<>(target, finder, source);
  }
}
