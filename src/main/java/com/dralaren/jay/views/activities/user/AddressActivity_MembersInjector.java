/*
 * Fills AddressActivity's presenter field from a Provider of AddressPresenter. The provider is
 * stored at construction, either directly or through create. injectMembers rejects a null activity
 * and then takes a value from the provider on each call. The static injectPresenter does the same
 * assignment without the null check.
 */
package com.dralaren.jay.views.activities.user;

import com.dralaren.jay.mvp.presenters.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<AddressPresenter> presenterProvider;

  public AddressActivity_MembersInjector(Provider<AddressPresenter> presenterProvider) {
    // This check only runs when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressActivity> create(Provider<AddressPresenter> presenterProvider) {
    return new AddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AddressActivity instance, Provider<AddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
