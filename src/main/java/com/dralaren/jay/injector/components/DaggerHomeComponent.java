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
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Home-screen graph. Both HomeModule and AppComponent must be supplied to the builder.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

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

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned in dependency order, because each create call below reads fields already set above
    // it.
    this.repositoryProvider = new DaggerHomeComponent$1(this, builder);

    this.uiThreadProvider = new DaggerHomeComponent$2(this, builder);

    this.executorThreadProvider = new DaggerHomeComponent$3(this, builder);

    // Cached per component: one GetHomeConcertList and one HomePresenter for the component's
    // lifetime.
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

    this.homeActivityInjector = HomeActivity_MembersInjector.create(homePresenterProvider);
  }

  @Override
  public HomeActivity injectHomeActivity(HomeActivity activity) {
    homeActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public HomePresenter getHomePresenter() {
    // Returns the same cached presenter that was injected into HomeActivity.
    return homePresenterProvider.get();
  }

  public static final class Builder {
    private HomeModule homeModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * Unlike the other builders here, HomeModule has no default. Leaving it unset throws
     * IllegalStateException.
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

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
