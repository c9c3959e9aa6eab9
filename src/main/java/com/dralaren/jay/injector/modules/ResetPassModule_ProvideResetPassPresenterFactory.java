/*
 * Builds a ResetPassPresenter for Dagger by taking a GetResetPasswordResult from its provider and
 * passing it to ResetPassModule.provideResetPassPresenter. The module and provider are fixed
 * through the constructor or create. Each get() resolves the use case again and calls the module
 * method again, so the factory itself keeps no presenter.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetResetPasswordResult;
import com.dralaren.jay.mvp.presenters.ResetPassPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPassModule_ProvideResetPassPresenterFactory implements Factory<ResetPassPresenter> {
  private final ResetPassModule module;

  private final Provider<GetResetPasswordResult> getResetPasswordResultProvider;

  public ResetPassModule_ProvideResetPassPresenterFactory(ResetPassModule module,
      Provider<GetResetPasswordResult> getResetPasswordResultProvider) {
    // These asserts act only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert getResetPasswordResultProvider != null;
    this.getResetPasswordResultProvider = getResetPasswordResultProvider;
  }

  @Override
  public ResetPassPresenter get() {
    // The use case must be resolvable at this point; a null presenter from the module method is
    // turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideResetPassPresenter(getResetPasswordResultProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPassPresenter> create(ResetPassModule module, Provider<GetResetPasswordResult> getResetPasswordResultProvider) {
    return new ResetPassModule_ProvideResetPassPresenterFactory(module, getResetPasswordResultProvider);
  }
}
