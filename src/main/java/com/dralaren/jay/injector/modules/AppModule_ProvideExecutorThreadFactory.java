/*
 * Dagger Factory that returns AppModule.provideExecutorThread(), which is Schedulers.io(), on
 * every get(), rejecting a null result with a NullPointerException.
 */
package com.dralaren.jay.injector.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AppModule_ProvideExecutorThreadFactory implements Factory<Scheduler> {
    private final AppModule module;

    /**
     * With assertions disabled a null module is accepted here and fails at the first get().
     */
    public AppModule_ProvideExecutorThreadFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return Preconditions.checkNotNull(
                module.provideExecutorThread(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scheduler> create(AppModule module) {
        return new AppModule_ProvideExecutorThreadFactory(module);
    }
}
