/*
 * Saves and restores RealFansSubjectFragment's question in a Bundle as a Serializable under a
 * class-prefixed key. restore skips a null bundle and otherwise casts the value back to
 * QuestionInfo before delegating to the superclass.
 */
package com.dralaren.jay.views.activities.fans;

import android.os.Bundle;

import com.dralaren.jay.entities.QuestionInfo;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RealFansSubjectFragment$$Icepick<T extends RealFansSubjectFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.dralaren.jay.views.activities.fans.RealFansSubjectFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    // The cast assumes whatever is stored under this key is a QuestionInfo or null.
    target.question = (QuestionInfo)HELPER.getSerializable(state, "question");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putSerializable(state, "question", target.question);
  }
}
