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

  private DaggerAddressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The order matters. Each create call captures the provider fields as they stand, so a provider
   * has to be assigned before anything that depends on it is built.
   */
  private void initialize(final Builder builder) {
    // These three wrappers are not cached. Every get() asks the AppComponent again.
    this.repositoryProvider = new DaggerAddressComponent$1(this, builder);

    this.uiThreadProvider = new DaggerAddressComponent$2(this, builder);

    this.executorThreadProvider = new DaggerAddressComponent$3(this, builder);

    // DoubleCheck caches the first result, so each component instance holds one GetAddressList,
    // one SetDefaultAddress and one DeleteAddress.
    this.addressListProvider = DoubleCheck.provider(AddressModule_ProvideGetAddressListFactory
        .create(builder.addressModule, repositoryProvider, uiThreadProvider, executorThreadProvider));

    this.setDefaultAddressProvider =
        DoubleCheck.provider(AddressModule_ProvideSetDefaultAddressFactory.create(builder.addressModule,
            repositoryProvider, uiThreadProvider, executorThreadProvider));

    this.deleteAddressProvider =
        DoubleCheck.provider(AddressModule_ProvideDeleteAddressFactory.create(builder.addressModule,
            repositoryProvider, uiThreadProvider, executorThreadProvider));

    // Built last among the providers because it needs all three use-case providers to be non-null
    // already.
    this.addressPresenterProvider =
        DoubleCheck.provider(AddressModule_ProvideAddressPresenterFactory.create(builder.addressModule,
            addressListProvider, setDefaultAddressProvider, deleteAddressProvider));

    // The activity receives the cached presenter, which is the same object getPresenter returns.
    this.membersInjector = AddressActivity_MembersInjector.create(addressPresenterProvider);
  }

  @Override
  public AddressActivity injectAddressActivity(AddressActivity activity) {
    membersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public AddressPresenter getPresenter() {
    return addressPresenterProvider.get();
  }

  public static final class Builder {
    private AddressModule addressModule;

    /**
     * Package-private so the provider wrappers can read it when they are constructed.
     */
    AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing AddressModule gets a default instance; a missing AppComponent is an error. The
     * module default is filled in before the check, yet it does not prevent the exception.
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
}
