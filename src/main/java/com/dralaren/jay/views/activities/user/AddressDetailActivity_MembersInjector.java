/*
 * Sets AddressDetailActivity's presenter from a Provider of AddressDetailsPresenter. The provider
 * is stored once, through the constructor or through create. injectMembers rejects a null activity
 * with NullPointerException and then asks the provider for a value. The static injectPresenter
 * assigns a value without that check.
 */
package com.dralaren.jay.views.activities.user;

import com.dralaren.jay.mvp.presenters.AddressDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDetailActivity_MembersInjector implements MembersInjector<AddressDetailActivity> {
  private final Provider<AddressDetailsPresenter> presenterProvider;

  public AddressDetailActivity_MembersInjector(Provider<AddressDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressDetailActivity> create(Provider<AddressDetailsPresenter> presenterProvider) {
    return new AddressDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AddressDetailActivity instance, Provider<AddressDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
