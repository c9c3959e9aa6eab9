/*
 * Builds HomePresenter objects for Dagger by handing a GetHomeConcertList from its provider to
 * HomeModule.provideHomeActivityPresenter on each get(). The factory holds no instance, so the
 * presenter and the list loader are shared across injections only if the component scopes them.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetHomeConcertList;
import com.dralaren.jay.mvp.presenters.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeActivityPresenterFactory
  implements Factory<HomePresenter> {
  private final HomeModule module;
  private final Provider<GetHomeConcertList> getHomeConcertListProvider;

  public HomeModule_ProvideHomeActivityPresenterFactory(
      HomeModule module, Provider<GetHomeConcertList> getHomeConcertListProvider) {
    // These asserts are skipped when assertions are disabled, leaving a null module to fail later
    // inside get().
    assert module != null;
    this.module = module;
    assert getHomeConcertListProvider != null;
    this.getHomeConcertListProvider = getHomeConcertListProvider;
  }

  @Override
  public HomePresenter get() {
    // Rejects a null presenter from the module with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHomeActivityPresenter(getHomeConcertListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(
      HomeModule module, Provider<GetHomeConcertList> getHomeConcertListProvider) {
    return new HomeModule_ProvideHomeActivityPresenterFactory(module, getHomeConcertListProvider);
  }
}
