/*
 * Dagger members injector that sets LoadingActivity's presenter field from a provider.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter sets the field without that check.
 */
package com.dralaren.jay.views.activities.others;

import com.dralaren.jay.mvp.presenters.LoadingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<LoadingPresenter> presenterProvider;

  public LoadingActivity_MembersInjector(Provider<LoadingPresenter> presenterProvider) {
    // The assert fires only when assertions are enabled; otherwise a null provider fails at the
    // first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoadingActivity> create(Provider<LoadingPresenter> presenterProvider) {
    return new LoadingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether it returns a shared or a new presenter
    // depends on that provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LoadingActivity instance, Provider<LoadingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
