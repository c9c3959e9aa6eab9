/*
 * Dagger Factory for DeleteAddress that, on each get(), takes a Repository and the ui_thread and
 * executor_thread schedulers from its providers and hands them to
 * AddressModule.provideDeleteAddress. Nothing is cached here; the static create method is an
 * alternative to the constructor that returns the factory typed as Factory.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.DeleteAddress;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class AddressModule_ProvideDeleteAddressFactory implements Factory<DeleteAddress> {
    private final AddressModule module;

    private final Provider<Repository> repositoryProvider;

    private final Provider<Scheduler> uiThreadProvider;

    private final Provider<Scheduler> executorThreadProvider;

    /**
     * The asserts only run with assertions enabled; without them a null module or provider is
     * stored and breaks later in get().
     */
    public AddressModule_ProvideDeleteAddressFactory(AddressModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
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
    public DeleteAddress get() {
        // The two Scheduler providers share a type, so their order here alone decides which is
        // passed as the second and which as the third argument.
        return Preconditions.checkNotNull(
                module.provideDeleteAddress(repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeleteAddress> create(AddressModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new AddressModule_ProvideDeleteAddressFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
