/*
 * Dagger Factory for AddressPresenter: get() asks three providers for a GetAddressList, a
 * SetDefaultAddress and a DeleteAddress and passes them, in that order, to
 * AddressModule.provideAddressPresenter. The factory keeps no presenter, so each get() calls the
 * module method again; create and the constructor build the same object.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.DeleteAddress;
import com.dralaren.jay.GetAddressList;
import com.dralaren.jay.SetDefaultAddress;
import com.dralaren.jay.mvp.presenters.AddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideAddressPresenterFactory implements Factory<AddressPresenter> {
    private final AddressModule module;

    private final Provider<GetAddressList> getAddressListProvider;

    private final Provider<SetDefaultAddress> setDefaultAddressProvider;

    private final Provider<DeleteAddress> deleteAddressProvider;

    /**
     * Each provider is kept rather than its value, so the dependencies are only resolved when
     * get() runs, not when the factory is built.
     */
    public AddressModule_ProvideAddressPresenterFactory(AddressModule module,
                                                        Provider<GetAddressList> getAddressListProvider,
                                                        Provider<SetDefaultAddress> setDefaultAddressProvider,
                                                        Provider<DeleteAddress> deleteAddressProvider) {
        // With assertions disabled these checks do nothing, and a null provider would only fail
        // with a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert getAddressListProvider != null;
        this.getAddressListProvider = getAddressListProvider;
        assert setDefaultAddressProvider != null;
        this.setDefaultAddressProvider = setDefaultAddressProvider;
        assert deleteAddressProvider != null;
        this.deleteAddressProvider = deleteAddressProvider;
    }

    @Override
    public AddressPresenter get() {
        // A null result from provideAddressPresenter makes checkNotNull throw a
        // NullPointerException with this message instead of returning null.
        return Preconditions.checkNotNull(
                module.provideAddressPresenter(
                        getAddressListProvider.get(),
                        setDefaultAddressProvider.get(),
                        deleteAddressProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddressPresenter> create(
            AddressModule module,
            Provider<GetAddressList> getAddressListProvider,
            Provider<SetDefaultAddress> setDefaultAddressProvider,
            Provider<DeleteAddress> deleteAddressProvider) {
        return new AddressModule_ProvideAddressPresenterFactory(
                module,
                getAddressListProvider,
                setDefaultAddressProvider,
                deleteAddressProvider);
    }
}
