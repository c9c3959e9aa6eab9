/*
 * Saves PasswordActivity's phone and token String fields into a Bundle after the parent's state,
 * and restores them before handing the Bundle to the parent. A null Bundle leaves both fields
 * untouched.
 */
package com.dralaren.jay.views.activities.account;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

public class PasswordActivity$$Icepick<T extends PasswordActivity> extends Injector.Object<T> {


    /**
     * Nothing is added to this map here. HELPER uses it together with the class-qualified key
     * prefix.
     */
    private static final java.util.Map<java.lang.String, Bundler<?>> BUNDLERS =
            new java.util.HashMap<java.lang.String, Bundler<?>>();
    private static final Injector.Helper HELPER =
            new Injector.Helper("com.dralaren.jay.views.activities.account.PasswordActivity$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        if (state == null) return;
        target.phone = HELPER.getString(state, "phone");
        target.token = HELPER.getString(state, "token");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        HELPER.putString(state, "phone", target.phone);
        HELPER.putString(state, "token", target.token);

    }
}
