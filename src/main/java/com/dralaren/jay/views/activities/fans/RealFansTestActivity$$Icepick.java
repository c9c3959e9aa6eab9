/*
 * Saves and restores RealFansTestActivity's concertId and testId through a Bundle, using a helper
 * built with this class's key prefix and an empty bundler map, since both values are plain
 * strings. save lets the parent write first, and restore reads the two fields before passing on to
 * the parent.
 */
package com.dralaren.jay.views.activities.fans;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RealFansTestActivity$$Icepick<T extends RealFansTestActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper helper =
      new Injector.Helper("com.dralaren.jay.views.activities.fans.RealFansTestActivity$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null Bundle means a fresh start, so the fields keep the values set by readIntentExtras.
    if (state == null) return;
    target.concertId = helper.getString(state, "concertId");
    target.testId = helper.getString(state, "testId");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    // The parent writes its state first, so this class's two keys are added on top of whatever it
    // stores.
    super.save(target, state);
    helper.putString(state, "concertId", target.concertId);
    helper.putString(state, "testId", target.testId);
  }
}
