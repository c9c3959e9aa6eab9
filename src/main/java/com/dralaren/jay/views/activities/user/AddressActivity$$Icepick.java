/*
 * Copies AddressActivity's showType into a saved-state Bundle and reads it back, so the list's
 * select or manage mode survives the activity being recreated. save lets the parent injector write
 * first and then adds the int, while restore reads the int before handing on to the parent.
 */
package com.dralaren.jay.views.activities.user;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe state自动封装。可以省略onSaveInstance编写
 */
public class AddressActivity$$Icepick<T extends AddressActivity> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper HELPER = new Injector.Helper("com.dralaren.jay.views.activities.user.AddressActivity$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // A null Bundle means nothing was saved, so target keeps whatever showType it already
        // holds.
        if (state == null) {
            return;
        }
        target.showType = HELPER.getInt(state, "showType");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        HELPER.putInt(state, "showType", target.showType);
    }
}
