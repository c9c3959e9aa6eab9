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
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Loading-screen graph built on an AppComponent. LoadingModule falls back to a new instance when
 * the builder leaves it unset.
 */
public final class DaggerLoadingComponent implements LoadingComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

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

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned in dependency order, because each create call below reads fields already set above
    // it.
    this.repositoryProvider = new DaggerLoadingComponent$1(this, builder);

    this.uiThreadProvider = new DaggerLoadingComponent$2(this, builder);

    this.executorThreadProvider = new DaggerLoadingComponent$3(this, builder);

    // Cached per component: one CheckVersion for the component's lifetime.
    this.checkVersionProvider =
        DoubleCheck.provider(
            LoadingModule_ProvideCheckVersionFactory.create(
                builder.loadingModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // Whatever its factory is called, this yields the LoadingPresenter that goes into
    // LoadingActivity, cached once per component.
    this.loadingPresenterProvider =
        DoubleCheck.provider(
            LoadingModule_ProvideAddressPresenterFactory.create(
                builder.loadingModule, checkVersionProvider));

    this.loadingActivityInjector = LoadingActivity_MembersInjector.create(loadingPresenterProvider);
  }

  @Override
  public LoadingActivity injectLoadingActivity(LoadingActivity activity) {
    loadingActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public LoadingPresenter getLoadingPresenter() {
    // Returns the same cached presenter that was injected into LoadingActivity.
    return loadingPresenterProvider.get();
  }

  public static final class Builder {
    private LoadingModule loadingModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * A missing AppComponent throws IllegalStateException, since three providers read it when they
     * are constructed.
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
