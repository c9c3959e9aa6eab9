package com.dralaren.jay.views.activities.fans;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RealFanRuleActivity$$Icepick<T extends RealFanRuleActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.dralaren.jay.views.activities.fans.RealFanRuleActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, as on first launch, the fields keep their current values.
    if (state == null) return;
    target.concertId = H.getString(state, "concertId");
    target.testId = H.getString(state, "testId");
    target.endTime = H.getLong(state, "endTime");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Superclass state is written first. restore reads this class's fields before calling super.
    super.save(target, state);
    H.putString(state, "concertId", target.concertId);
    H.putString(state, "testId", target.testId);
    H.putLong(state, "endTime", target.endTime);
  }
}
