/*
 * Dagger Factory for GetAddressList: get() resolves a Repository and the two named schedulers
 * through the providers given at construction and passes them to
 * AddressModule.provideGetAddressList, returning a fresh result per call since no instance is
 * kept. Callers can build it with either the constructor or create, which return equivalent
 * factories.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetAddressList;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class AddressModule_ProvideGetAddressListFactory implements Factory<GetAddressList> {
    private final AddressModule module;

    private final Provider<Repository> repositoryProvider;

    private final Provider<Scheduler> uiThreadProvider;

    /**
     * This provider and uiThreadProvider have the same type, Provider<Scheduler>, so the compiler
     * cannot catch them being swapped at construction.
     */
    private final Provider<Scheduler> executorThreadProvider;

    /**
     * Providers are stored, not their values, so nothing is resolved until get() runs.
     */
    public AddressModule_ProvideGetAddressListFactory(AddressModule module,
                                                      Provider<Repository> repositoryProvider,
                                                      Provider<Scheduler> uiThreadProvider,
                                                      Provider<Scheduler> executorThreadProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert uiThreadProvider != null;
        this.uiThreadProvider = uiThreadProvider;
        assert executorThreadProvider != null;
        this.executorThreadProvider = executorThreadProvider;
    }

    @Override
    public GetAddressList get() {
        // If provideGetAddressList returns null, checkNotNull throws a NullPointerException with
        // this message; otherwise the value passes straight through.
        return Preconditions.checkNotNull(
                module.provideGetAddressList(repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetAddressList> create(AddressModule module,
                                                 Provider<Repository> repositoryProvider,
                                                 Provider<Scheduler> uiThreadProvider,
                                                 Provider<Scheduler> executorThreadProvider) {
        return new AddressModule_ProvideGetAddressListFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
