/*
 * Dagger Factory for GetCharge: each get() pulls a Repository and the ui_thread and
 * executor_thread schedulers from the stored providers and calls ChargeModule.provideGetCharge
 * with them. It keeps no instance between calls, and create builds the same factory as the
 * constructor.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetCharge;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class ChargeModule_ProvideGetChargeFactory implements Factory<GetCharge> {
    private final ChargeModule module;

    private final Provider<Repository> repositoryProvider;

    private final Provider<Scheduler> uiThreadProvider;

    private final Provider<Scheduler> executorThreadProvider;

    /**
     * These asserts only run with assertions enabled; a null module or provider otherwise fails
     * later as a NullPointerException inside get().
     */
    public ChargeModule_ProvideGetChargeFactory(ChargeModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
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
    public GetCharge get() {
        // The two Scheduler providers have the same type, so this order alone decides which
        // reaches GetCharge as its second and which as its third argument.
        return Preconditions.checkNotNull(
                module.provideGetCharge(repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetCharge> create(ChargeModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new ChargeModule_ProvideGetChargeFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}
