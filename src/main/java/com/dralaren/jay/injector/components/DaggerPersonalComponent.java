/*
 * Wires the personal-info screen. A Builder takes a PersonalModule and an AppComponent, and
 * construction chains providers from AppComponent's repository and schedulers through three use
 * cases into a PersonalPresenter. The use cases and the presenter are memoized per component
 * instance with DoubleCheck, so injectPersonalActivity and getPersonalPresenter hand out the same
 * presenter. PersonalModule has no default here, and build() fails unless it was supplied.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.CheckUserInfo;
import com.dralaren.jay.GetUserInfo;
import com.dralaren.jay.UploadPic;
import com.dralaren.jay.injector.modules.PersonalModule;
import com.dralaren.jay.injector.modules.PersonalModule_ProvideCheckUserInfoFactory;
import com.dralaren.jay.injector.modules.PersonalModule_ProvideGetUserInfoFactory;
import com.dralaren.jay.injector.modules.PersonalModule_ProvidePersonalPresenterFactory;
import com.dralaren.jay.injector.modules.PersonalModule_ProvideUploadPicFactory;
import com.dralaren.jay.mvp.presenters.PersonalPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.user.PersonalActivity;
import com.dralaren.jay.views.activities.user.PersonalActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerPersonalComponent implements PersonalComponent {
  /**
   * Unmemoized bridge to AppComponent.getRepository(): each get() calls through again.
   */
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<GetUserInfo> getUserInfoProvider;

  private Provider<UploadPic> uploadPicProvider;

  private Provider<CheckUserInfo> checkUserInfoProvider;

  private Provider<PersonalPresenter> personalPresenterProvider;

  private MembersInjector<PersonalActivity> personalActivityMembersInjector;

  private DaggerPersonalComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: repository and schedulers first, then the three use
   * cases, then the presenter, then the injector. Each provider is captured by its current field
   * value when passed along, so a consumer assigned earlier would receive null.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider =
        new Factory<Repository>() {
          // Snapshot of the builder's AppComponent, taken when initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository get() {
            // A null from AppComponent becomes a NullPointerException here, with this message.
            return Preconditions.checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Created lazily on the first get() and reused afterwards for this component.
    // uploadPicProvider and checkUserInfoProvider below work the same way with the shared
    // PersonalModule.
    this.getUserInfoProvider =
        DoubleCheck.provider(
            PersonalModule_ProvideGetUserInfoFactory.create(
                builder.personalModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.uploadPicProvider =
        DoubleCheck.provider(
            PersonalModule_ProvideUploadPicFactory.create(
                builder.personalModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.checkUserInfoProvider =
        DoubleCheck.provider(
            PersonalModule_ProvideCheckUserInfoFactory.create(
                builder.personalModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // The presenter is built once from the three memoized use-case providers, so calling
    // getPersonalPresenter twice yields one object.
    this.personalPresenterProvider =
        DoubleCheck.provider(
            PersonalModule_ProvidePersonalPresenterFactory.create(
                builder.personalModule,
                getUserInfoProvider,
                uploadPicProvider,
                checkUserInfoProvider));

    // Tied to the memoized presenter provider, so every activity injected here shares one
    // presenter.
    this.personalActivityMembersInjector =
        PersonalActivity_MembersInjector.create(personalPresenterProvider);
  }

  /**
   * Injects in place and returns the same activity object, so the call can be used inside an
   * expression.
   */
  @Override
  public PersonalActivity injectPersonalActivity(PersonalActivity activity) {
    personalActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public PersonalPresenter getPersonalPresenter() {
    return personalPresenterProvider.get();
  }

  public static final class Builder {
    private PersonalModule personalModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in this order, so when neither input is set, the error names PersonalModule.
     */
    public PersonalComponent build() {
      if (personalModule == null) {
        throw new IllegalStateException(PersonalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalComponent(this);
    }

    /**
     * A null argument fails immediately with NullPointerException, and calling again replaces the
     * earlier module.
     */
    public Builder personalModule(PersonalModule personalModule) {
      this.personalModule = Preconditions.checkNotNull(personalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
