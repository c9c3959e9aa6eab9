/*
 * Builds the loading screen graph: AppComponent's Repository and Schedulers feed LoadingModule's
 * CheckVersion, which feeds LoadingPresenter. Both are cached per component by DoubleCheck. That
 * single presenter is injected into LoadingActivity and returned by getLoadingPresenter(). An
 * AppComponent is required; LoadingModule defaults to a new instance.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.CheckVersion;
import com.dralaren.jay.injector.modules.LoadingModule;
import com.dralaren.jay.injector.modules.LoadingModule_ProvideAddressPresenterFactory;
import com.dralaren.jay.injector.modules.LoadingModule_ProvideCheckVersionFactory;
import com.dralaren.jay.mvp.presenters.LoadingPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.others.LoadingActivity;
import com.dralaren.jay.views.activities.others.LoadingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerLoadingComponent implements LoadingComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  /**
   * DoubleCheck keeps the first CheckVersion built from the three upstream providers and returns
   * it on later gets.
   */
  private Provider<CheckVersion> checkVersionProvider;

  private Provider<LoadingPresenter> loadingPresenterProvider;

  private MembersInjector<LoadingActivity> loadingActivityInjector;

  private DaggerLoadingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependency order, since each factory captures the provider field's
   * value when create is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryProvider = new RepositoryProvider(this, builder);

    this.uiThreadProvider = new UiThreadSchedulerProvider(this, builder);

    this.executorThreadProvider = new ExecutorThreadSchedulerProvider(this, builder);

    this.checkVersionProvider =
        DoubleCheck.provider(
            LoadingModule_ProvideCheckVersionFactory.create(
                builder.loadingModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // Takes only checkVersionProvider, so the presenter and checkVersionProvider's callers share
    // one CheckVersion.
    this.loadingPresenterProvider =
        DoubleCheck.provider(
            LoadingModule_ProvideAddressPresenterFactory.create(
                builder.loadingModule, checkVersionProvider));

    // Every LoadingActivity injected by this component receives the same cached LoadingPresenter.
    this.loadingActivityInjector = LoadingActivity_MembersInjector.create(loadingPresenterProvider);
  }

  /**
   * Fills the activity's members and returns the same instance so the call can be chained.
   */
  @Override
  public LoadingActivity injectLoadingActivity(LoadingActivity activity) {
    loadingActivityInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Returns the cached presenter. The first call also builds CheckVersion if nothing has requested
   * it yet.
   */
  @Override
  public LoadingPresenter getLoadingPresenter() {
    return loadingPresenterProvider.get();
  }

  public static final class Builder {
    private LoadingModule loadingModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(app).build() supplies a new LoadingModule. Without
     * appComponent it throws IllegalStateException ending in " must be set".
     */
    public LoadingComponent build() {
      if (loadingModule == null) {
        this.loadingModule = new LoadingModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoadingComponent(this);
    }

    public Builder loadingModule(LoadingModule loadingModule) {
      this.loadingModule = Preconditions.checkNotNull(loadingModule);
      return this;
    }

    /**
     * Rejects null immediately through checkNotNull.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Copies builder.appComponent at construction, so the component keeps the AppComponent it was
   * built with.
   */
  private static final class RepositoryProvider implements Factory {
    final DaggerLoadingComponent component;

    RepositoryProvider(DaggerLoadingComponent component, DaggerLoadingComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideRepository();
    }

    /**
     * AppComponent is asked again on each call. A null repository throws NullPointerException with
     * this message.
     */
    public Repository provideRepository() {
      return Preconditions.checkNotNull(
          appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
    }

    final DaggerLoadingComponent.Builder builder;

    private final AppComponent appComponent;
  }

  /**
   * Scheduler handed to the factories as the UI-thread scheduler. It caches nothing, so every get()
   * asks AppComponent again.
   */
  private static final class UiThreadSchedulerProvider implements Factory {
    final DaggerLoadingComponent component;

    /**
     * Reads builder.appComponent right away; build() has confirmed it is set.
     */
    UiThreadSchedulerProvider(DaggerLoadingComponent component, DaggerLoadingComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideUiThreadScheduler();
    }

    /**
     * A null UI scheduler throws here before CheckVersion is built.
     */
    public Scheduler provideUiThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getUiThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }

    final DaggerLoadingComponent.Builder builder;

    private final AppComponent appComponent;
  }

  /**
   * Scheduler handed to the factories as the executor-thread scheduler. It caches nothing, so every get()
   * asks AppComponent again.
   */
  private static final class ExecutorThreadSchedulerProvider implements Factory {
    final DaggerLoadingComponent component;

    ExecutorThreadSchedulerProvider(DaggerLoadingComponent component, DaggerLoadingComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideExecutorThreadScheduler();
    }

    /**
     * A null executor scheduler fails here with NullPointerException.
     */
    public Scheduler provideExecutorThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getExecutorThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }

    final DaggerLoadingComponent.Builder builder;

    private final AppComponent appComponent;
  }
}
