/*
 * Dagger Factory for ChangeAddress: each get() reads a Repository plus the ui_thread and
 * executor_thread schedulers from the stored providers and passes them to
 * AddressDetailsModule.provideChangeAddress, with no caching in between. The static create method
 * builds the same object as the constructor and returns it as a Factory.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.ChangeAddress;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class AddressDetailsModule_ProvideChangeAddressFactory implements Factory<ChangeAddress> {
    private final AddressDetailsModule module;

    private final Provider<Repository> repositoryProvider;

    private final Provider<Scheduler> uiThreadProvider;

    private final Provider<Scheduler> executorThreadProvider;

    /**
     * The module is asserted too because get() calls provideChangeAddress on it; with assertions
     * disabled a null module fails only at that call.
     */
    public AddressDetailsModule_ProvideChangeAddressFactory(AddressDetailsModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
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
    public ChangeAddress get() {
        // Provider order must match the module signature: repository, then ui scheduler, then
        // executor scheduler; the two schedulers share a type, so a swap would still compile.
        return Preconditions.checkNotNull(
                module.provideChangeAddress(repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangeAddress> create(AddressDetailsModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new AddressDetailsModule_ProvideChangeAddressFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
