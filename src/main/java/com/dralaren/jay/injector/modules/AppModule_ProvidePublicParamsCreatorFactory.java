/*
 * Dagger Factory for the PublicParamsCreator binding: each get() takes a JayPublicParamsCreator
 * from its provider and passes it through AppModule.providePublicParamsCreator, which returns it
 * unchanged as the interface type.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.rest.utils.PublicParamsCreator;
import com.dralaren.jay.utils.JayPublicParamsCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePublicParamsCreatorFactory implements Factory<PublicParamsCreator> {
    private final AppModule module;

    private final Provider<JayPublicParamsCreator> jayPublicParamsCreatorProvider;

    /**
     * The asserts only run with assertions enabled; otherwise a null module or provider is stored
     * and fails at the first get().
     */
    public AppModule_ProvidePublicParamsCreatorFactory(AppModule module, Provider<JayPublicParamsCreator> jayPublicParamsCreatorProvider) {
        assert module != null;
        this.module = module;
        assert jayPublicParamsCreatorProvider != null;
        this.jayPublicParamsCreatorProvider = jayPublicParamsCreatorProvider;
    }

    @Override
    public PublicParamsCreator get() {
        // checkNotNull turns a null return into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePublicParamsCreator(jayPublicParamsCreatorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PublicParamsCreator> create(AppModule module, Provider<JayPublicParamsCreator> jayPublicParamsCreatorProvider) {
        return new AppModule_ProvidePublicParamsCreatorFactory(module, jayPublicParamsCreatorProvider);
    }
}
