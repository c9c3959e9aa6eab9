/*
 * Saves and restores EditTextActivity's nickname field in a Bundle under the key "nickname", and
 * chains to the parent injector for any inherited state.
 */
package com.dralaren.jay.views.activities.others;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EditTextActivity$$Icepick<T extends EditTextActivity> extends Injector.Object<T> {
   private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
   private static final Injector.Helper helper = new Injector.Helper("com.dralaren.jay.views.activities.others.EditTextActivity$$Icepick.", BUNDLERS);

   @Override
   public void restore(T target, Bundle state) {
      // A null Bundle means nothing was saved, so neither this field nor parent state is restored.
      if(state != null) {
         target.nickname = helper.getString(state, "nickname");
         super.restore(target, state);
      }
   }

   @Override
   public void save(T target, Bundle state) {
      super.save(target, state);
      helper.putString(state, "nickname", target.nickname);
   }
}
