/*
 * Wires all providers once, at construction. Adapters for the Repository and two Schedulers read
 * from an AppComponent; the AddAddress and ChangeAddress use cases are built from them, then the
 * AddressDetailsPresenter that takes both. The use cases and the presenter go through DoubleCheck,
 * so one component instance creates each at most once, lazily on the first get. The members
 * injector and getPresenter share the presenter provider. Build with newBuilder, appComponent,
 * optionally addressDetailsModule, then build.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.AddAddress;
import com.dralaren.jay.ChangeAddress;
import com.dralaren.jay.injector.modules.AddressDetailsModule;
import com.dralaren.jay.injector.modules.AddressDetailsModule_ProvideAddAddressFactory;
import com.dralaren.jay.injector.modules.AddressDetailsModule_ProvideAddressDetailsPresenterFactory;
import com.dralaren.jay.injector.modules.AddressDetailsModule_ProvideChangeAddressFactory;
import com.dralaren.jay.mvp.presenters.AddressDetailsPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.user.AddressDetailActivity;
import com.dralaren.jay.views.activities.user.AddressDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerAddressDetailsComponent implements AddressDetailsComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<AddAddress> addAddressProvider;

  private Provider<ChangeAddress> changeAddressProvider;

  private Provider<AddressDetailsPresenter> presenterProvider;

  private MembersInjector<AddressDetailActivity> membersInjector;

  /**
   * initialize runs here, so every provider field is set before build returns the component.
   */
  private DaggerAddressDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Dependencies come first: the presenter factory needs addAddressProvider and
   * changeAddressProvider already assigned. DoubleCheck defers creation until the first get.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(this, builder);

    this.uiThreadProvider = new UiThreadSchedulerProvider(this, builder);

    this.executorThreadProvider = new ExecutorThreadSchedulerProvider(this, builder);

    // Both use-case factories get the ui_thread provider before the executor_thread one; both are
    // Provider<Scheduler>, so swapping them compiles yet passes each scheduler into the other's
    // parameter.
    this.addAddressProvider = DoubleCheck.provider(AddressDetailsModule_ProvideAddAddressFactory
        .create(builder.addressDetailsModule, repositoryProvider, uiThreadProvider, executorThreadProvider));

    this.changeAddressProvider =
        DoubleCheck.provider(AddressDetailsModule_ProvideChangeAddressFactory.create(builder.addressDetailsModule,
            repositoryProvider, uiThreadProvider, executorThreadProvider));

    // Only the two cached use-case providers feed the presenter; the Repository and Schedulers
    // reach it only through them.
    this.presenterProvider = DoubleCheck.provider(AddressDetailsModule_ProvideAddressDetailsPresenterFactory
        .create(builder.addressDetailsModule, addAddressProvider, changeAddressProvider));

    // The activity's presenter comes from the same cached provider as getPresenter.
    this.membersInjector = AddressDetailActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Hands back the argument after injection, so callers can chain on it.
   */
  @Override
  public AddressDetailActivity injectAddressDetailActivity(AddressDetailActivity activity) {
    membersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public AddressDetailsPresenter getPresenter() {
    // Example: getPresenter twice on one component gives one object; two components built
    // separately give two.
    return presenterProvider.get();
  }

  public static final class Builder {
    private AddressDetailsModule addressDetailsModule;

    AppComponent appComponent;

    private Builder() {
    }

    /**
     * A default AddressDetailsModule fills in when none was supplied, but the AppComponent has no
     * default, and its absence throws IllegalStateException naming AppComponent.
     */
    public AddressDetailsComponent build() {
      if (addressDetailsModule == null) {
        this.addressDetailsModule = new AddressDetailsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressDetailsComponent(this);
    }

    public Builder addressDetailsModule(AddressDetailsModule addressDetailsModule) {
      this.addressDetailsModule = Preconditions.checkNotNull(addressDetailsModule);
      return this;
    }

    /**
     * Must be set before build; RepositoryProvider and the two scheduler providers read it from
     * the builder while initialize runs.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.getRepository as a provider; get delegates to getRepository, which rejects
   * null with NullPointerException.
   */
  private static final class RepositoryProvider implements Factory {
    private final AppComponent appComponent;

    final DaggerAddressDetailsComponent component;

    final DaggerAddressDetailsComponent.Builder builder;

    RepositoryProvider(DaggerAddressDetailsComponent component, DaggerAddressDetailsComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      // Captured at construction, so a later appComponent(...) on the builder has no effect here.
      this.appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return getRepository();
    }

    public Repository getRepository() {
        return Preconditions.checkNotNull(
            appComponent.getRepository(),
            "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Scheduler counterpart for ui_thread; get calls the AppComponent on each use, with the same
   * null rejection.
   */
  private static final class UiThreadSchedulerProvider implements Factory {
    private final AppComponent appComponent;

    final DaggerAddressDetailsComponent component;

    final DaggerAddressDetailsComponent.Builder builder;

    UiThreadSchedulerProvider(DaggerAddressDetailsComponent component, DaggerAddressDetailsComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      this.appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return getUiThreadScheduler();
    }

    public Scheduler getUiThreadScheduler() {
        return Preconditions.checkNotNull(
            appComponent.getUiThreadScheduler(),
            "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Counterpart for executor_thread, built in the same way.
   */
  private static final class ExecutorThreadSchedulerProvider implements Factory {
    private final AppComponent appComponent;

    final DaggerAddressDetailsComponent component;

    final DaggerAddressDetailsComponent.Builder builder;

    ExecutorThreadSchedulerProvider(DaggerAddressDetailsComponent component, DaggerAddressDetailsComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      this.appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return getExecutorThreadScheduler();
    }

    public Scheduler getExecutorThreadScheduler() {
        return Preconditions.checkNotNull(
            appComponent.getExecutorThreadScheduler(),
            "Cannot return null from a non-@Nullable component method");
    }
  }
}
