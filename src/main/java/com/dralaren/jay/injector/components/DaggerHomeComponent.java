/*
 * Builds the home screen graph: AppComponent's Repository and Schedulers feed HomeModule's
 * GetHomeConcertList, which feeds HomePresenter. Both are cached per component by DoubleCheck.
 * That single presenter is injected into HomeActivity and returned by getHomePresenter(). Unlike
 * the other modules, HomeModule has no default: the Builder must receive both it and an
 * AppComponent.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.GetHomeConcertList;
import com.dralaren.jay.injector.modules.HomeModule;
import com.dralaren.jay.injector.modules.HomeModule_ProvideGetHomeConcertListFactory;
import com.dralaren.jay.injector.modules.HomeModule_ProvideHomeActivityPresenterFactory;
import com.dralaren.jay.mvp.presenters.HomePresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.home.HomeActivity;
import com.dralaren.jay.views.activities.home.HomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  /**
   * The first get() builds the list from Repository and the two Schedulers; later gets return that
   * instance.
   */
  private Provider<GetHomeConcertList> getHomeConcertListProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityInjector;

  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the upstream providers before the factories that capture them, because each create call
   * takes the field's value at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryProvider = new RepositoryProvider(this, builder);

    this.uiThreadProvider = new UiThreadSchedulerProvider(this, builder);

    this.executorThreadProvider = new ExecutorThreadSchedulerProvider(this, builder);

    this.getHomeConcertListProvider =
        DoubleCheck.provider(
            HomeModule_ProvideGetHomeConcertListFactory.create(
                builder.homeModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.homePresenterProvider =
        DoubleCheck.provider(
            HomeModule_ProvideHomeActivityPresenterFactory.create(
                builder.homeModule, getHomeConcertListProvider));

    // The injector holds the cached presenter provider, so every HomeActivity injected by this
    // component gets the same HomePresenter.
    this.homeActivityInjector = HomeActivity_MembersInjector.create(homePresenterProvider);
  }

  /**
   * Returns the activity it was given after its members are filled, so the call can be chained.
   */
  @Override
  public HomeActivity injectHomeActivity(HomeActivity activity) {
    homeActivityInjector.injectMembers(activity);
    return activity;
  }

  /**
   * The same cached presenter that HomeActivity receives. The first call builds it and
   * GetHomeConcertList if needed.
   */
  @Override
  public HomePresenter getHomePresenter() {
    return homePresenterProvider.get();
  }

  public static final class Builder {
    private HomeModule homeModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * homeModule is checked first, so builder().build() with neither value set reports HomeModule.
     * builder().homeModule(m).build() reports AppComponent. There is no default HomeModule.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * A null module throws here through checkNotNull, rather than at build().
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Takes builder.appComponent at construction time; later changes to the builder do not reach it.
   */
  private static final class RepositoryProvider implements Factory {
    final DaggerHomeComponent component;

    RepositoryProvider(DaggerHomeComponent component, DaggerHomeComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideRepository();
    }

    /**
     * Each call asks AppComponent again. A null result throws NullPointerException with this
     * message.
     */
    public Repository provideRepository() {
      return Preconditions.checkNotNull(
          appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
    }

    final DaggerHomeComponent.Builder builder;

    private final AppComponent appComponent;
  }

  /**
   * Scheduler handed to the factories as the UI-thread scheduler. It caches nothing, so every get()
   * asks AppComponent again.
   */
  private static final class UiThreadSchedulerProvider implements Factory {
    final DaggerHomeComponent component;

    /**
     * Copies builder.appComponent immediately, which build() has already verified is non-null.
     */
    UiThreadSchedulerProvider(DaggerHomeComponent component, DaggerHomeComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideUiThreadScheduler();
    }

    /**
     * Fails fast with NullPointerException if AppComponent returns no UI scheduler.
     */
    public Scheduler provideUiThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getUiThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }

    final DaggerHomeComponent.Builder builder;

    private final AppComponent appComponent;
  }

  /**
   * Scheduler handed to the factories as the executor-thread scheduler. It caches nothing, so every get()
   * asks AppComponent again.
   */
  private static final class ExecutorThreadSchedulerProvider implements Factory {
    final DaggerHomeComponent component;

    ExecutorThreadSchedulerProvider(DaggerHomeComponent component, DaggerHomeComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideExecutorThreadScheduler();
    }

    /**
     * Same null check for the executor scheduler used by GetHomeConcertList.
     */
    public Scheduler provideExecutorThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getExecutorThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }

    final DaggerHomeComponent.Builder builder;

    private final AppComponent appComponent;
  }
}
