/*
 * Supplies SettingPresenter objects by resolving a UserLogout from its provider and passing it to
 * SettingModule.provideSettingPresenter. The module and the provider are fixed at construction,
 * and each get() repeats the lookup and the module call without caching the presenter.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.UserLogout;
import com.dralaren.jay.mvp.presenters.SettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingPresenterFactory implements Factory<SettingPresenter> {
  private final SettingModule module;

  private final Provider<UserLogout> userLogoutProvider;

  public SettingModule_ProvideSettingPresenterFactory(SettingModule module,
      Provider<UserLogout> userLogoutProvider) {
    // Null arguments are caught here only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert userLogoutProvider != null;
    this.userLogoutProvider = userLogoutProvider;
  }

  @Override
  public SettingPresenter get() {
    // A null presenter from the module method raises a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideSettingPresenter(userLogoutProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingPresenter> create(SettingModule module, Provider<UserLogout> userLogoutProvider) {
    return new SettingModule_ProvideSettingPresenterFactory(module, userLogoutProvider);
  }
}
