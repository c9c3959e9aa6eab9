/*
 * Fills RealFansTestActivity's presenter field from a Provider. injectMembers rejects a null
 * activity and then takes one TestPresenter from the provider, while the static injectPresenter
 * makes the same assignment without the null check.
 */
package com.dralaren.jay.views.activities.fans;

import com.dralaren.jay.mvp.presenters.TestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealFansTestActivity_MembersInjector
    implements MembersInjector<RealFansTestActivity> {
  private final Provider<TestPresenter> presenterProvider;

  public RealFansTestActivity_MembersInjector(Provider<TestPresenter> presenterProvider) {
    // A Java assert runs only when assertions are enabled, so otherwise a null provider fails
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealFansTestActivity> create(
      Provider<TestPresenter> presenterProvider) {
    return new RealFansTestActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealFansTestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RealFansTestActivity instance, Provider<TestPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
