/*
 * Saves AddressDetailActivity's mode and the Address being edited into a Bundle and restores them,
 * so an edit in progress still knows its address after the activity is recreated. save writes the
 * parent's state first and then both fields, while restore sets both fields before calling the
 * parent. addressInfo goes through the Serializable path, so Address has to be Serializable.
 */
package com.dralaren.jay.views.activities.user;

import android.os.Bundle;

import com.dralaren.jay.entities.Address;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe state自动封装。可以省略onSaveInstance编写
 */
public class AddressDetailActivity$$Icepick<T extends AddressDetailActivity> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper HELPER = new Injector.Helper("com.dralaren.jay.views.activities.user.AddressDetailActivity$$Icepick.", BUNDLERS);
    @Override public void restore(T target, Bundle state) {
        if (state == null) {
            return;
        }
        target.showType = HELPER.getInt(state, "showType");
        target.addressInfo = HELPER.getSerializable(state, "addressInfo");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        HELPER.putInt(state, "showType", target.showType);
        HELPER.putSerializable(state, "addressInfo", target.addressInfo);
    }
}
