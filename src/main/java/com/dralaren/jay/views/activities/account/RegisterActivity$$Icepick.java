/*
 * Saves RegisterActivity's type field into a Bundle and reads it back on restore, so the register
 * or reset choice survives recreation of the activity.
 */
package com.dralaren.jay.views.activities.account;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity$$Icepick<T extends RegisterActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.dralaren.jay.views.activities.account.RegisterActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved bundle, type is left as it is.
    if (state == null) {
      return;
    }
    target.type = HELPER.getInt(state, "type");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Superclass state is written first here but restored last in restore.
    super.save(target, state);
    HELPER.putInt(state, "type", target.type);
  }
}
