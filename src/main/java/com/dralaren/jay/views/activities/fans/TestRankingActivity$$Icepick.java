/*
 * Saves and restores the activity's displayType, concertId, testId and resultBody in a Bundle,
 * under keys that match those field names, so they survive recreation. save writes the
 * superclass's state before these four fields. restore reads these four first and then hands the
 * same bundle to the superclass.
 */
package com.dralaren.jay.views.activities.fans;

import android.os.Bundle;

import com.dralaren.jay.entities.body.TestResultBody;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class TestRankingActivity$$Icepick<T extends TestRankingActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper HELPER = new Injector.Helper(
      "com.dralaren.jay.views.activities.fans.TestRankingActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the target's fields are left as they are.
    if (state == null) {
      return;
    }
    target.displayType = HELPER.getInt(state, "displayType");
    target.concertId = HELPER.getString(state, "concertId");
    target.testId = HELPER.getString(state, "testId");
    target.resultBody = (TestResultBody) HELPER.getSerializable(state, "resultBody");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putInt(state, "displayType", target.displayType);
    HELPER.putString(state, "concertId", target.concertId);
    HELPER.putString(state, "testId", target.testId);
    HELPER.putSerializable(state, "resultBody", target.resultBody);
  }
}
