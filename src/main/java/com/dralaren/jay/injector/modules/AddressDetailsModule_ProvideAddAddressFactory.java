/*
 * Dagger Factory for AddAddress: get() pulls a Repository and the ui_thread and executor_thread
 * schedulers from their providers and hands them to AddressDetailsModule.provideAddAddress. The
 * factory holds no instance between calls, so each get() calls the module method again and returns
 * what it builds.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.AddAddress;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class AddressDetailsModule_ProvideAddAddressFactory implements Factory<AddAddress> {
    private final AddressDetailsModule module;

    private final Provider<Repository> repositoryProvider;

    /**
     * Both Scheduler providers share one type, so only their position in get() tells them apart.
     */
    private final Provider<Scheduler> uiThreadProvider;

    private final Provider<Scheduler> executorThreadProvider;

    /**
     * The asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
     * is stored and fails with a NullPointerException at the first get().
     */
    public AddressDetailsModule_ProvideAddAddressFactory(AddressDetailsModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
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
    public AddAddress get() {
        return Preconditions.checkNotNull(
                module.provideAddAddress(repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddAddress> create(AddressDetailsModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new AddressDetailsModule_ProvideAddAddressFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
