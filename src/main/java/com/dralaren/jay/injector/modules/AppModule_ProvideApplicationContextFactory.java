/*
 * Dagger Factory that returns AppModule's stored ApplicationContext on each get(), throwing a
 * NullPointerException with the given message if the module was built with a null context.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.ApplicationContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<ApplicationContext> {
    private final AppModule module;

    /**
     * The assert only runs with assertions enabled; a null module otherwise fails at the first
     * get().
     */
    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ApplicationContext get() {
        return Preconditions.checkNotNull(
                module.provideApplicationContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApplicationContext> create(AppModule module) {
        return new AppModule_ProvideApplicationContextFactory(module);
    }
}
