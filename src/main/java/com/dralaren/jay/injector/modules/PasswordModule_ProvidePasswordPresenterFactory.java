/*
 * Produces a PasswordPresenter by fetching a GetRegisterResult from its provider and passing it to
 * PasswordModule.providePasswordPresenter, which wraps it in a new presenter. Each get() asks the
 * provider again, so two presenters share one GetRegisterResult only if that provider reuses
 * instances.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetRegisterResult;
import com.dralaren.jay.mvp.presenters.PasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordModule_ProvidePasswordPresenterFactory
    implements Factory<PasswordPresenter> {
  private final PasswordModule module;

  private final Provider<GetRegisterResult> getRegisterResultProvider;

  public PasswordModule_ProvidePasswordPresenterFactory(
      PasswordModule module, Provider<GetRegisterResult> getRegisterResultProvider) {
    assert module != null;
    this.module = module;
    assert getRegisterResultProvider != null;
    this.getRegisterResultProvider = getRegisterResultProvider;
  }

  @Override
  public PasswordPresenter get() {
    // A null from the module ends in a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePasswordPresenter(getRegisterResultProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordPresenter> create(
      PasswordModule module, Provider<GetRegisterResult> getRegisterResultProvider) {
    return new PasswordModule_ProvidePasswordPresenterFactory(module, getRegisterResultProvider);
  }
}
