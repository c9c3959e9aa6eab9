/*
 * Dagger members injector that sets SettingActivity's presenter field from a provider.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter sets the field without that check.
 */
package com.dralaren.jay.views.activities.others;

import com.dralaren.jay.mvp.presenters.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> presenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> presenterProvider) {
    // The assert fires only when assertions are enabled; otherwise a null provider fails at the
    // first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> presenterProvider) {
    return new SettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether it returns a shared or a new presenter
    // depends on that provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SettingActivity instance, Provider<SettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
