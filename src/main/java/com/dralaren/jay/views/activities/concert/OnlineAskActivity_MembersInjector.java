/*
 * Fills OnlineAskActivity's presenter field from a Dagger provider. injectMembers rejects a null
 * activity, then stores the provider's get result. The static injectPresenter does the same for
 * that one field without the null check.
 */
package com.dralaren.jay.views.activities.concert;

import com.dralaren.jay.mvp.presenters.QAPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineAskActivity_MembersInjector
    implements MembersInjector<OnlineAskActivity> {
  private final Provider<QAPresenter> presenterProvider;

  public OnlineAskActivity_MembersInjector(
      Provider<QAPresenter> presenterProvider) {
    // The assert only checks when assertions are enabled. Otherwise a null provider fails later,
    // on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OnlineAskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<OnlineAskActivity> create(
      Provider<QAPresenter> presenterProvider) {
    return new OnlineAskActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      OnlineAskActivity instance, Provider<QAPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
