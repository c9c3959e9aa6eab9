/*
 * Despite its name, this factory produces LoadingPresenter. It calls
 * LoadingModule.provideLoadingPresenter with a CheckVersion taken from checkVersionProvider on
 * every get(). No instance is stored, so any reuse per activity depends on the component wrapping
 * this factory in its scope.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CheckVersion;
import com.dralaren.jay.mvp.presenters.LoadingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoadingModule_ProvideAddressPresenterFactory
  implements Factory<LoadingPresenter> {
  private final LoadingModule module;
  private final Provider<CheckVersion> checkVersionProvider;

  public LoadingModule_ProvideAddressPresenterFactory(LoadingModule module,
      Provider<CheckVersion> checkVersionProvider) {
    assert module != null;
    this.module = module;
    assert checkVersionProvider != null;
    this.checkVersionProvider = checkVersionProvider;
  }

  @Override
  public LoadingPresenter get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoadingPresenter(checkVersionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadingPresenter> create(
      LoadingModule module, Provider<CheckVersion> checkVersionProvider) {
    return new LoadingModule_ProvideAddressPresenterFactory(module, checkVersionProvider);
  }
}
