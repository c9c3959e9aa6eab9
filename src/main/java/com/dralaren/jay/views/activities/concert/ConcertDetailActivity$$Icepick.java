/*
 * Saves and restores ConcertDetailActivity's concertId, title and enableTab through a Bundle, so
 * these fields outlive recreation of the activity. save writes the superclass state before the
 * three fields; restore reads the fields back before the superclass state, and returns at once on
 * a null Bundle.
 */
package com.dralaren.jay.views.activities.concert;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ConcertDetailActivity$$Icepick<T extends ConcertDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  /**
   * Each value is stored under this class-name prefix followed by the field's key.
   */
  private static final Injector.Helper HELPER = new Injector.Helper("com.dralaren.jay.views.activities.concert.ConcertDetailActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.concertId = HELPER.getString(state, "concertId");
    target.title = HELPER.getString(state, "title");
    target.enableTab = HELPER.getInt(state, "enableTab");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putString(state, "concertId", target.concertId);
    HELPER.putString(state, "title", target.title);
    HELPER.putInt(state, "enableTab", target.enableTab);
  }
}
