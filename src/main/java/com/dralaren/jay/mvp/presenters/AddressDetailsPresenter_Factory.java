/*
 * Dagger factory that builds a new AddressDetailsPresenter on every get(). It pulls a fresh
 * AddAddress and ChangeAddress from their providers, passes them to the constructor, then runs the
 * members injector over the new instance before returning it.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.AddAddress;
import com.dralaren.jay.ChangeAddress;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressDetailsPresenter_Factory implements Factory<AddressDetailsPresenter> {
  private final MembersInjector<AddressDetailsPresenter> membersInjector;
  private final Provider<AddAddress> addAddressProvider;
  private final Provider<ChangeAddress> changeAddressProvider;

  public AddressDetailsPresenter_Factory(
      MembersInjector<AddressDetailsPresenter> membersInjector,
      Provider<AddAddress> addAddressProvider,
      Provider<ChangeAddress> changeAddressProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces later as an exception inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert addAddressProvider != null;
    this.addAddressProvider = addAddressProvider;
    assert changeAddressProvider != null;
    this.changeAddressProvider = changeAddressProvider;
  }

  @Override
  public AddressDetailsPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddressDetailsPresenter(addAddressProvider.get(), changeAddressProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor directly.
   */
  public static Factory<AddressDetailsPresenter> create(
      MembersInjector<AddressDetailsPresenter> membersInjector,
      Provider<AddAddress> addAddressProvider,
      Provider<ChangeAddress> changeAddressProvider) {
    return new AddressDetailsPresenter_Factory(
        membersInjector, addAddressProvider, changeAddressProvider);
  }
}
