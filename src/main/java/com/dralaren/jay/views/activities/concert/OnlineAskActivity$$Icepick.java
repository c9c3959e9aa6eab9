/*
 * Keeps OnlineAskActivity's concertId across instance state. save writes it into the Bundle after
 * the superclass state. restore reads it back and then delegates, and does nothing when there is
 * no saved Bundle.
 */
package com.dralaren.jay.views.activities.concert;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class OnlineAskActivity$$Icepick<T extends OnlineAskActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * The helper gets this class's qualified name as its key base and shares the static bundler map.
   */
  private static final Injector.Helper HELPER = new Injector.Helper("com.dralaren.jay.views.activities.concert.OnlineAskActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.concertId = HELPER.getString(state, "concertId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putString(state, "concertId", target.concertId);
  }
}
