/*
 * Saves ResetPassActivity's phone and token strings into a Bundle and reads them back on restore.
 * This lets the values taken from the intent survive recreation of the activity.
 */
package com.dralaren.jay.views.activities.account;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ResetPassActivity$$Icepick<T extends ResetPassActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.dralaren.jay.views.activities.account.ResetPassActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved bundle, the values from readIntentExtras are left as they are.
    if (state == null) {
      return;
    }
    target.phone = HELPER.getString(state, "phone");
    target.token = HELPER.getString(state, "token");
    // Own fields are set before the superclass restore, the reverse of the order used in save.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // Both strings are written even when null, which happens if the intent lacked the extra.
    HELPER.putString(state, "phone", target.phone);
    HELPER.putString(state, "token", target.token);
  }
}
