/*
 * Produces SettingPresenter instances. get takes a UserLogout from its provider, constructs the
 * presenter and runs the members injector over it before returning. No instance is retained, so
 * each get returns a new presenter.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.UserLogout;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<UserLogout> userLogoutProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<UserLogout> userLogoutProvider) {
    // These assertions guard against null arguments only when assertions are enabled in the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userLogoutProvider != null;
    this.userLogoutProvider = userLogoutProvider;
  }

  @Override
  public SettingPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SettingPresenter(userLogoutProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<UserLogout> userLogoutProvider) {
    return new SettingPresenter_Factory(membersInjector, userLogoutProvider);
  }
}
