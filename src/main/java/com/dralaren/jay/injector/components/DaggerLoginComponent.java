/*
 * Builds the object graph for the login screen. Repository and scheduler lookups are delegated to
 * an AppComponent, LoginModule turns them into a GetLoginInfo, and LoginModule then builds a
 * LoginPresenter from that GetLoginInfo. The use case and the presenter are each wrapped in
 * DoubleCheck, so each is created on first request and then reused for the life of this component.
 * Callers go through builder(), set both LoginModule and AppComponent, then call build(). After
 * that, injectLoginActivity and getLoginPresenter hand out the same presenter instance.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.GetLoginInfo;
import com.dralaren.jay.injector.modules.LoginModule;
import com.dralaren.jay.injector.modules.LoginModule_ProvideGetHomeConcertListFactory;
import com.dralaren.jay.injector.modules.LoginModule_ProvideLoginPresenterFactory;
import com.dralaren.jay.mvp.presenters.LoginPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.dralaren.jay.views.activities.account.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<GetLoginInfo> getLoginInfoProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Private so that only Builder.build() constructs it, and only after both dependencies have been
   * checked; the assert runs only when assertions are enabled.
   */
  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each of the three lookups asks the AppComponent again on every get() instead of caching. A
    // null result becomes a NullPointerException carrying the message shown.
    this.repositoryProvider =
        new Factory<Repository>() {
          // Captured when initialize runs, so giving the builder a different AppComponent
          // afterwards does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Draws the AppComponent's UI-thread scheduler. The argument order below (repository,
    // UI thread, executor thread) must match the factory's parameters.
    this.uiThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appComponent.getUiThreadScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.executorThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appComponent.getExecutorThreadScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The three lookup providers must already be assigned here, because create receives their
    // current references; assigning them after this call would pass null.
    this.getLoginInfoProvider =
        DoubleCheck.provider(
            LoginModule_ProvideGetHomeConcertListFactory.create(
                builder.loginModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // Takes the cached getLoginInfoProvider, so the presenter receives that single GetLoginInfo.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginPresenterFactory.create(
                builder.loginModule, getLoginInfoProvider));

    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  /**
   * Fills the activity's injected members from loginPresenterProvider and returns the same
   * activity object, so the call can be chained.
   */
  @Override
  public LoginActivity injectLoginActivity(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Returns the cached presenter, the same object that injectLoginActivity puts into the activity.
   */
  @Override
  public LoginPresenter getLoginPresenter() {
    return loginPresenterProvider.get();
  }

  public static final class Builder {
    private LoginModule loginModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class. LoginModule is checked first, so when
     * neither is set the message names LoginModule.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull, so a null module fails here
     * rather than in build().
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
