/*
 * Wires the record screen. AppComponent supplies the repository and the UI and executor
 * schedulers, which feed GetUserOrders and CancelOrder, and those two feed one RecordPresenter.
 * DoubleCheck keeps one instance of each use case and of the presenter per component, created on
 * first request. injectRecordActivity and getRecordPresenter read the same presenter provider, so
 * both reach one presenter. build() needs RecordModule and AppComponent to be set beforehand.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.CancelOrder;
import com.dralaren.jay.GetUserOrders;
import com.dralaren.jay.injector.modules.RecordModule;
import com.dralaren.jay.injector.modules.RecordModule_ProvideCancelOrderFactory;
import com.dralaren.jay.injector.modules.RecordModule_ProvideGetUserOrdersFactory;
import com.dralaren.jay.injector.modules.RecordModule_ProvideRecordPresenterFactory;
import com.dralaren.jay.mvp.presenters.RecordPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.user.RecordActivity;
import com.dralaren.jay.views.activities.user.RecordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerRecordComponent implements RecordComponent {
  /**
   * Calls AppComponent.getRepository() on every get(); there is no caching at this level.
   */
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  /**
   * Background Scheduler from AppComponent, passed to both use cases together with the UI
   * scheduler.
   */
  private Provider<Scheduler> executorThreadProvider;

  private Provider<GetUserOrders> getUserOrdersProvider;

  private Provider<CancelOrder> cancelOrderProvider;

  private Provider<RecordPresenter> recordPresenterProvider;

  private MembersInjector<RecordActivity> recordActivityMembersInjector;

  private DaggerRecordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, since each is passed by its current field value; a
   * consumer assigned before its dependency would receive null.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider =
        new Factory<Repository>() {
          // Taken from the builder once, at initialization.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository get() {
            // Turns a null from AppComponent into a NullPointerException with this message.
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

    // Lazy and memoized: built on the first get() and reused afterwards. cancelOrderProvider below
    // works the same way.
    this.getUserOrdersProvider =
        DoubleCheck.provider(
            RecordModule_ProvideGetUserOrdersFactory.create(
                builder.recordModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.cancelOrderProvider =
        DoubleCheck.provider(
            RecordModule_ProvideCancelOrderFactory.create(
                builder.recordModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // The presenter depends on both use-case providers, and two calls to getRecordPresenter return
    // the same object, built once.
    this.recordPresenterProvider =
        DoubleCheck.provider(
            RecordModule_ProvideRecordPresenterFactory.create(
                builder.recordModule, getUserOrdersProvider, cancelOrderProvider));

    this.recordActivityMembersInjector =
        RecordActivity_MembersInjector.create(recordPresenterProvider);
  }

  /**
   * Updates the activity in place and returns nothing.
   */
  @Override
  public void injectRecordActivity(RecordActivity recordActivity) {
    recordActivityMembersInjector.injectMembers(recordActivity);
  }

  @Override
  public RecordPresenter getRecordPresenter() {
    return recordPresenterProvider.get();
  }

  public static final class Builder {
    private RecordModule recordModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException if either input was never set, naming RecordModule
     * when both are missing.
     */
    public RecordComponent build() {
      if (recordModule == null) {
        throw new IllegalStateException(RecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, and repeated calls keep the last module.
     */
    public Builder recordModule(RecordModule recordModule) {
      this.recordModule = Preconditions.checkNotNull(recordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
