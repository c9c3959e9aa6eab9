/*
 * Implements AddressComponent by wiring all providers once, at construction. Three adapters read
 * the Repository and the two Schedulers from an AppComponent; the three address use cases are
 * built from those, and the AddressPresenter from the use cases. The use cases and the presenter
 * are wrapped in DoubleCheck, so each is created at most once per component instance and then
 * reused. Injecting an AddressActivity and calling getPresenter both draw from that one presenter
 * provider. Callers go newBuilder, appComponent, optionally addressModule, then build.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.DeleteAddress;
import com.dralaren.jay.GetAddressList;
import com.dralaren.jay.SetDefaultAddress;
import com.dralaren.jay.injector.modules.AddressModule;
import com.dralaren.jay.injector.modules.AddressModule_ProvideAddressPresenterFactory;
import com.dralaren.jay.injector.modules.AddressModule_ProvideDeleteAddressFactory;
import com.dralaren.jay.injector.modules.AddressModule_ProvideGetAddressListFactory;
import com.dralaren.jay.injector.modules.AddressModule_ProvideSetDefaultAddressFactory;
import com.dralaren.jay.mvp.presenters.AddressPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.user.AddressActivity;
import com.dralaren.jay.views.activities.user.AddressActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerAddressComponent implements AddressComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<GetAddressList> addressListProvider;

  private Provider<SetDefaultAddress> setDefaultAddressProvider;

  private Provider<DeleteAddress> deleteAddressProvider;

  private Provider<AddressPresenter> addressPresenterProvider;

  private MembersInjector<AddressActivity> membersInjector;

  /**
   * Reached only from build, which passes itself, so the assert cannot fail; it is checked only
   * when assertions are enabled.
   */
  private DaggerAddressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any factory that takes it, so moving the
   * presenter line above the use-case lines would hand its factory null providers.
   */
  private void initialize(final Builder builder) {
    // These three adapters are not cached here; every get asks the AppComponent again, so whether
    // the same Repository or Scheduler comes back is up to that component.
    this.repositoryProvider = new RepositoryProvider(this, builder);

    this.uiThreadProvider = new UiThreadSchedulerProvider(this, builder);

    this.executorThreadProvider = new ExecutorThreadSchedulerProvider(this, builder);

    // DoubleCheck runs the factory at most once, on the first get, and returns that object
    // afterwards, also across threads. Each use-case factory takes uiThread before executorThread;
    // both are Provider<Scheduler>, so swapping them would still compile but pass each scheduler
    // into the other's parameter.
    this.addressListProvider = DoubleCheck.provider(AddressModule_ProvideGetAddressListFactory
        .create(builder.addressModule, repositoryProvider, uiThreadProvider, executorThreadProvider));

    this.setDefaultAddressProvider =
        DoubleCheck.provider(AddressModule_ProvideSetDefaultAddressFactory.create(builder.addressModule,
            repositoryProvider, uiThreadProvider, executorThreadProvider));

    this.deleteAddressProvider =
        DoubleCheck.provider(AddressModule_ProvideDeleteAddressFactory.create(builder.addressModule,
            repositoryProvider, uiThreadProvider, executorThreadProvider));

    // The presenter factory receives the cached use-case providers, so the presenter gets the
    // single per-component instance of each use case.
    this.addressPresenterProvider =
        DoubleCheck.provider(AddressModule_ProvideAddressPresenterFactory.create(builder.addressModule,
            addressListProvider, setDefaultAddressProvider, deleteAddressProvider));

    // Built from the same cached presenter provider, so an injected activity and getPresenter see
    // one AddressPresenter.
    this.membersInjector = AddressActivity_MembersInjector.create(addressPresenterProvider);
  }

  /**
   * Returns the same object it was given, after its members are set.
   */
  @Override
  public AddressActivity injectAddressActivity(AddressActivity activity) {
    membersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public AddressPresenter getPresenter() {
    // Example: two calls on one component return the same presenter; components from two separate
    // build calls return two different ones.
    return addressPresenterProvider.get();
  }

  public static final class Builder {
    private AddressModule addressModule;

    AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module is replaced by a fresh AddressModule, but a missing AppComponent fails,
     * since the three adapters need it to reach the Repository and the Schedulers.
     */
    public AddressComponent build() {
      if (addressModule == null) {
        this.addressModule = new AddressModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressComponent(this);
    }

    public Builder addressModule(AddressModule addressModule) {
      this.addressModule = Preconditions.checkNotNull(addressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getRepository to a provider; component and builder are kept, but only
   * appComponent is read.
   */
  private static final class RepositoryProvider implements Factory {
    private final AppComponent appComponent;

    final DaggerAddressComponent component;

    final DaggerAddressComponent.Builder builder;

    RepositoryProvider(DaggerAddressComponent component, DaggerAddressComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      this.appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return getRepository();
    }

    /**
     * Turns a null from the AppComponent into a NullPointerException with this message, so null
     * never reaches the use-case factories.
     */
    public Repository getRepository() {
        return Preconditions.checkNotNull(
            appComponent.getRepository(),
            "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape as RepositoryProvider, but for the Scheduler named ui_thread.
   */
  private static final class UiThreadSchedulerProvider implements Factory {
    private final AppComponent appComponent;

    final DaggerAddressComponent component;

    final DaggerAddressComponent.Builder builder;

    UiThreadSchedulerProvider(DaggerAddressComponent component, DaggerAddressComponent.Builder builder) {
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
   * Same shape again, for the Scheduler named executor_thread.
   */
  private static final class ExecutorThreadSchedulerProvider implements Factory {
    private final AppComponent appComponent;

    final DaggerAddressComponent component;

    final DaggerAddressComponent.Builder builder;

    ExecutorThreadSchedulerProvider(DaggerAddressComponent component, DaggerAddressComponent.Builder builder) {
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
