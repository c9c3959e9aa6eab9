/*
 * Saves LoginActivity's phone and pass String fields into a Bundle after the parent class's state,
 * and restores them before handing the Bundle on to the parent. When restore gets a null Bundle it
 * returns at once, so both fields are left as they were.
 */
package com.dralaren.jay.views.activities.account;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

public class LoginActivity$$Icepick<T extends LoginActivity> extends Injector.Object<T> {


    /**
     * Nothing is added to this map here. HELPER is built from it and from the class-qualified key
     * prefix.
     */
    private static final java.util.Map<java.lang.String, Bundler<?>> BUNDLERS =
            new java.util.HashMap<java.lang.String, Bundler<?>>();
    private static final Injector.Helper HELPER = new Injector.Helper("com.dralaren.jay.views.activities.account.LoginActivity$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        if (state == null) return;
        target.phone = HELPER.getString(state, "phone");
        target.pass = HELPER.getString(state, "pass");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        HELPER.putString(state, "phone", target.phone);
        HELPER.putString(state, "pass", target.pass);

    }
}
