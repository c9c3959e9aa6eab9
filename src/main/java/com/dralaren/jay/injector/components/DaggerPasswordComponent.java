/*
 * Builds the object graph for the password screen. Repository and scheduler lookups are delegated
 * to an AppComponent, PasswordModule builds a GetRegisterResult from them, and PasswordModule then
 * builds a PasswordPresenter from that result. Both are wrapped in DoubleCheck, so each is created
 * on first request and reused for the life of this component. Callers use builder(), set both
 * PasswordModule and AppComponent, and call build(); injectPasswordActivity and
 * getPasswordPresenter then share one presenter.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.GetRegisterResult;
import com.dralaren.jay.injector.modules.PasswordModule;
import com.dralaren.jay.injector.modules.PasswordModule_ProvideGetRegisterResultFactory;
import com.dralaren.jay.injector.modules.PasswordModule_ProvidePasswordPresenterFactory;
import com.dralaren.jay.mvp.presenters.PasswordPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.account.PasswordActivity;
import com.dralaren.jay.views.activities.account.PasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerPasswordComponent implements PasswordComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<GetRegisterResult> getRegisterResultProvider;

  private Provider<PasswordPresenter> passwordPresenterProvider;

  private MembersInjector<PasswordActivity> passwordActivityMembersInjector;

  /**
   * Only Builder.build() calls this, after both dependencies have been checked; the assert applies
   * only with assertions enabled.
   */
  private DaggerPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // None of the three lookups caches: every get() calls the AppComponent again and turns a null
    // into a NullPointerException with the message shown.
    this.repositoryProvider =
        new Factory<Repository>() {
          // Taken from the builder during initialize, so later builder changes are not seen here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The UI-thread scheduler is passed second to the use-case factory, between the repository and
    // the executor scheduler.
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

    // The lookup providers must be assigned before this line, since create receives their
    // references as they stand now.
    this.getRegisterResultProvider =
        DoubleCheck.provider(
            PasswordModule_ProvideGetRegisterResultFactory.create(
                builder.passwordModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // Built from the cached getRegisterResultProvider, so the presenter holds that one
    // GetRegisterResult.
    this.passwordPresenterProvider =
        DoubleCheck.provider(
            PasswordModule_ProvidePasswordPresenterFactory.create(
                builder.passwordModule, getRegisterResultProvider));

    this.passwordActivityMembersInjector =
        PasswordActivity_MembersInjector.create(passwordPresenterProvider);
  }

  /**
   * Fills the activity's members from passwordPresenterProvider and returns the same activity
   * object.
   */
  @Override
  public PasswordActivity injectPasswordActivity(PasswordActivity activity) {
    passwordActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public PasswordPresenter getPasswordPresenter() {
    // Returns the cached presenter, the same instance injected into the activity.
    return passwordPresenterProvider.get();
  }

  public static final class Builder {
    private PasswordModule passwordModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing class, checking PasswordModule before
     * AppComponent.
     */
    public PasswordComponent build() {
      if (passwordModule == null) {
        throw new IllegalStateException(PasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null here, so a null module cannot be stored.
     */
    public Builder passwordModule(PasswordModule passwordModule) {
      this.passwordModule = Preconditions.checkNotNull(passwordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
