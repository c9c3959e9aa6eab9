/*
 * Binder entry for EditTextActivity: bind forwards to bindActivity. That method creates the
 * EditTextActivity_ViewBinding, which binds the views and the click handler and later serves as
 * the Unbinder.
 */
package com.dralaren.jay.views.activities.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditTextActivity_ViewBinder implements ViewBinder<EditTextActivity> {
  @Override public Unbinder bind(Finder finder, EditTextActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, EditTextActivity target, Object source) {
    return new EditTextActivity_ViewBinding<>(target, finder, source);
  }
}
