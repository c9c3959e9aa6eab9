/*
 * Builds the object graph for the password-change screen. It draws the repository and two
 * schedulers from an AppComponent, lets ModifyPassModule build a ModifyPassCase from them, and
 * then builds a ModifyPassPresenter from that case. The case and the presenter are wrapped in
 * DoubleCheck, so each is made once on first request and shared for the life of the component.
 * Only the AppComponent must be given to the builder; if no module is set, build() supplies a
 * default ModifyPassModule.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.ModifyPassCase;
import com.dralaren.jay.injector.modules.ModifyPassModule;
import com.dralaren.jay.injector.modules.ModifyPassModule_ProvideModifyPassCaseFactory;
import com.dralaren.jay.injector.modules.ModifyPassModule_ProvideSettingPresenterFactory;
import com.dralaren.jay.mvp.presenters.ModifyPassPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.account.ModifyPassActivity;
import com.dralaren.jay.views.activities.account.ModifyPassActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerModifyPassComponent implements ModifyPassComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<ModifyPassCase> modifyPassCaseProvider;

  private Provider<ModifyPassPresenter> modifyPassPresenterProvider;

  private MembersInjector<ModifyPassActivity> modifyPassActivityMembersInjector;

  /**
   * Called only from Builder.build(). The assert takes effect only when assertions are enabled.
   */
  private DaggerModifyPassComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() queries the AppComponent again, with no caching; a null result throws
    // NullPointerException carrying the message shown.
    this.repositoryProvider =
        new Factory<Repository>() {
          // Fixed when initialize runs, so replacing the builder's AppComponent later has no
          // effect on this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Draws the UI-thread scheduler. The factory below takes the providers in the order
    // repository, UI thread, executor thread.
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

    // Must come after the three lookup providers are assigned, because create captures their
    // current references and would otherwise be given null.
    this.modifyPassCaseProvider =
        DoubleCheck.provider(
            ModifyPassModule_ProvideModifyPassCaseFactory.create(
                builder.modifyPassModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // Uses the cached modifyPassCaseProvider, so the presenter works with that single
    // ModifyPassCase.
    this.modifyPassPresenterProvider =
        DoubleCheck.provider(
            ModifyPassModule_ProvideSettingPresenterFactory.create(
                builder.modifyPassModule, modifyPassCaseProvider));

    this.modifyPassActivityMembersInjector = ModifyPassActivity_MembersInjector.create(modifyPassPresenterProvider);
  }

  /**
   * Injects the activity's members from modifyPassPresenterProvider and returns the same activity
   * object.
   */
  @Override
  public ModifyPassActivity injectModifyPassActivity(ModifyPassActivity activity) {
    modifyPassActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ModifyPassPresenter getModifyPassPresenter() {
    // Returns the cached presenter instance, identical to the one injected into the activity.
    return modifyPassPresenterProvider.get();
  }

  public static final class Builder {
    private ModifyPassModule modifyPassModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * When no ModifyPassModule was set, one is created with its no-argument constructor and stored
     * on the builder, so a second build() from the same builder reuses it. A missing AppComponent
     * still throws IllegalStateException.
     */
    public ModifyPassComponent build() {
      if (modifyPassModule == null) {
        this.modifyPassModule = new ModifyPassModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyPassComponent(this);
    }

    public Builder modifyPassModule(ModifyPassModule modifyPassModule) {
      // Null is rejected at once by Preconditions.checkNotNull, so build() never sees an
      // explicitly passed null module.
      this.modifyPassModule = Preconditions.checkNotNull(modifyPassModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
