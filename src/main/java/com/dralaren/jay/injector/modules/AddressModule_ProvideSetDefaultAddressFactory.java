/*
 * Dagger Factory for SetDefaultAddress that calls AddressModule.provideSetDefaultAddress on each
 * get() with a Repository, the ui_thread scheduler and the executor_thread scheduler taken from
 * its three providers. It holds no result between calls; create is a static route to the same
 * constructor.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.SetDefaultAddress;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class AddressModule_ProvideSetDefaultAddressFactory implements Factory<SetDefaultAddress> {
    private final AddressModule module;

    private final Provider<Repository> repositoryProvider;

    private final Provider<Scheduler> uiThreadProvider;

    private final Provider<Scheduler> executorThreadProvider;

    /**
     * With assertions off, a null argument passes these checks and only fails as a
     * NullPointerException once get() dereferences it.
     */
    public AddressModule_ProvideSetDefaultAddressFactory(AddressModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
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
    public SetDefaultAddress get() {
        // The argument order mirrors the module method's parameters; checkNotNull then rejects a
        // null return with a NullPointerException and this message.
        return Preconditions.checkNotNull(
                module.provideSetDefaultAddress(repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SetDefaultAddress> create(AddressModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new AddressModule_ProvideSetDefaultAddressFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
