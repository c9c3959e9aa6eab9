package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetLoginInfo;
import com.dralaren.jay.mvp.presenters.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates LoginPresenter objects by feeding a GetLoginInfo from getLoginInfoProvider into
 * LoginModule.provideLoginPresenter on every get(). The factory stores no presenter, so one
 * presenter per activity depends on the component's scope wrapper.
 */
public final class LoginModule_ProvideLoginPresenterFactory
  implements Factory<LoginPresenter> {
  private final LoginModule module;
  private final Provider<GetLoginInfo> getLoginInfoProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module, Provider<GetLoginInfo> getLoginInfoProvider) {
    assert module != null;
    this.module = module;
    assert getLoginInfoProvider != null;
    this.getLoginInfoProvider = getLoginInfoProvider;
  }

  @Override
  public LoginPresenter get() {
    // A null presenter from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(getLoginInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(
      LoginModule module, Provider<GetLoginInfo> getLoginInfoProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(module, getLoginInfoProvider);
  }
}
