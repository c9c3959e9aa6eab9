/*
 * Implements AppComponent from one AppModule. initialize links ApplicationContext to
 * JayPublicParamsCreator, that to PublicParamsCreator, that to RestDataSource, and that to
 * Repository, while the two Schedulers come straight from AppModule. The context, params creator
 * and repository are wrapped in DoubleCheck, so each is made at most once per component; the other
 * providers get no caching here. Each getter simply calls get on its provider.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.injector.modules.AppModule;
import com.dralaren.jay.injector.modules.AppModule_ProvideApplicationContextFactory;
import com.dralaren.jay.injector.modules.AppModule_ProvideDataRepositoryFactory;
import com.dralaren.jay.injector.modules.AppModule_ProvideExecutorThreadFactory;
import com.dralaren.jay.injector.modules.AppModule_ProvidePublicParamsCreatorFactory;
import com.dralaren.jay.injector.modules.AppModule_ProvideUiThreadFactory;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.rest.utils.PublicParamsCreator;
import com.dralaren.jay.rest.utils.RestDataSource;
import com.dralaren.jay.rest.utils.RestDataSource_Factory;
import com.dralaren.jay.utils.JayPublicParamsCreator;
import com.dralaren.jay.utils.JayPublicParamsCreator_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ApplicationContext> applicationContextProvider;

  private Provider<JayPublicParamsCreator> jayPublicParamsCreatorProvider;

  private Provider<PublicParamsCreator> publicParamsCreatorProvider;

  private Provider<RestDataSource> restDataSourceProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.applicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    // Left uncached here; within this class it is read only through publicParamsCreatorProvider,
    // which is cached.
    this.jayPublicParamsCreatorProvider =
        JayPublicParamsCreator_Factory.create(applicationContextProvider);

    this.publicParamsCreatorProvider = DoubleCheck.provider(AppModule_ProvidePublicParamsCreatorFactory
        .create(builder.appModule, jayPublicParamsCreatorProvider));

    // Also uncached; within this class only the cached repositoryProvider takes it.
    this.restDataSourceProvider = RestDataSource_Factory.create(publicParamsCreatorProvider);

    this.repositoryProvider = DoubleCheck.provider(AppModule_ProvideDataRepositoryFactory
        .create(builder.appModule, restDataSourceProvider));

    // The scheduler providers are not wrapped, so each getUiThreadScheduler or
    // getExecutorThreadScheduler call goes to the AppModule factory again; whether that yields the
    // same Scheduler depends on AppModule.
    this.uiThreadProvider = AppModule_ProvideUiThreadFactory.create(builder.appModule);

    this.executorThreadProvider = AppModule_ProvideExecutorThreadFactory.create(builder.appModule);
  }

  @Override
  public ApplicationContext getApplicationContext() {
    return applicationContextProvider.get();
  }

  @Override
  public Repository getRepository() {
    // Example: dependent components each call this through their RepositoryProvider, and all
    // receive this component's one cached Repository.
    return repositoryProvider.get();
  }

  @Override
  public Scheduler getUiThreadScheduler() {
    return uiThreadProvider.get();
  }

  @Override
  public Scheduler getExecutorThreadScheduler() {
    return executorThreadProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Unlike the activity-level builders, there is no default module here. build fails unless
     * appModule(...) was called.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null here, so build's check catches only the case where this was never
     * called.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
