/*
 * Dagger Factory for the Repository binding: get() takes a RestDataSource from its provider and
 * passes it to AppModule.provideDataRepository, which returns that same object as the Repository.
 * A null result makes checkNotNull throw a NullPointerException instead of returning null.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.rest.utils.RestDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataRepositoryFactory implements Factory<Repository> {
    private final AppModule module;

    /**
     * Kept as a provider so the RestDataSource is resolved only when get() is called.
     */
    private final Provider<RestDataSource> restDataSourceProvider;

    public AppModule_ProvideDataRepositoryFactory(AppModule module, Provider<RestDataSource> restDataSourceProvider) {
        assert module != null;
        this.module = module;
        assert restDataSourceProvider != null;
        this.restDataSourceProvider = restDataSourceProvider;
    }

    @Override
    public Repository get() {
        return Preconditions.checkNotNull(
                module.provideDataRepository(restDataSourceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Repository> create(AppModule module, Provider<RestDataSource> restDataSourceProvider) {
        return new AppModule_ProvideDataRepositoryFactory(module, restDataSourceProvider);
    }
}
