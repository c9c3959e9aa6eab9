/*
 * Dagger Factory that returns AppModule.provideUiThread(), the RxAndroid main-thread scheduler, on
 * every get(), throwing a NullPointerException if it were null.
 */
package com.dralaren.jay.injector.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AppModule_ProvideUiThreadFactory implements Factory<Scheduler> {
    private final AppModule module;

    /**
     * Asserted only with assertions enabled; otherwise a null module fails at get().
     */
    public AppModule_ProvideUiThreadFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return Preconditions.checkNotNull(
                module.provideUiThread(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scheduler> create(AppModule module) {
        return new AppModule_ProvideUiThreadFactory(module);
    }
}
