/*
 * Dagger Factory for AddressDetailsPresenter that asks its two providers for an AddAddress and a
 * ChangeAddress on every get() and passes them, in that order, to
 * AddressDetailsModule.provideAddressDetailsPresenter. It keeps no instance of its own and only
 * calls through.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.AddAddress;
import com.dralaren.jay.ChangeAddress;
import com.dralaren.jay.mvp.presenters.AddressDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressDetailsModule_ProvideAddressDetailsPresenterFactory implements Factory<AddressDetailsPresenter> {
    private final AddressDetailsModule module;

    private final Provider<AddAddress> addAddressProvider;

    private final Provider<ChangeAddress> changeAddressProvider;

    /**
     * Assertions run only when enabled, so null arguments are otherwise accepted here and surface
     * as a NullPointerException inside get().
     */
    public AddressDetailsModule_ProvideAddressDetailsPresenterFactory(AddressDetailsModule module, Provider<AddAddress> addAddressProvider, Provider<ChangeAddress> changeAddressProvider) {
        assert module != null;
        this.module = module;
        assert addAddressProvider != null;
        this.addAddressProvider = addAddressProvider;
        assert changeAddressProvider != null;
        this.changeAddressProvider = changeAddressProvider;
    }

    @Override
    public AddressDetailsPresenter get() {
        // If the module method returns null, checkNotNull raises a NullPointerException carrying
        // this message rather than letting null reach the injection site.
        return Preconditions.checkNotNull(
                module.provideAddressDetailsPresenter(addAddressProvider.get(), changeAddressProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddressDetailsPresenter> create(AddressDetailsModule module, Provider<AddAddress> addAddressProvider, Provider<ChangeAddress> changeAddressProvider) {
        return new AddressDetailsModule_ProvideAddressDetailsPresenterFactory(module, addAddressProvider, changeAddressProvider);
    }
}
