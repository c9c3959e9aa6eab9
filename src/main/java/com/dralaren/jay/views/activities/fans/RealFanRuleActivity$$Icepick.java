/*
 * Saves and restores RealFanRuleActivity's concertId, testId and endTime in a Bundle through
 * Icepick's helper, which is built with this class's name as its key prefix. save writes the
 * superclass state first and then these three fields. restore returns at once on a null bundle;
 * otherwise it reads the three and then passes on to the superclass.
 */
package com.dralaren.jay.views.activities.fans;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RealFanRuleActivity$$Icepick<T extends RealFanRuleActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.dralaren.jay.views.activities.fans.RealFanRuleActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep their current values.
    if (state == null) return;
    target.concertId = HELPER.getString(state, "concertId");
    target.testId = HELPER.getString(state, "testId");
    target.endTime = HELPER.getLong(state, "endTime");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putString(state, "concertId", target.concertId);
    HELPER.putString(state, "testId", target.testId);
    HELPER.putLong(state, "endTime", target.endTime);
  }
}
