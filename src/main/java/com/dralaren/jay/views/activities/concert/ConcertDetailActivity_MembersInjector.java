/*
 * Fills the concert detail activity's presenter field from a Dagger provider. create wraps the
 * provider in an injector. injectMembers, or the static injectPresenter, calls the provider's get
 * and stores the result on the activity.
 */
package com.dralaren.jay.views.activities.concert;

import com.dralaren.jay.mvp.presenters.concert.ConcertDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConcertDetailActivity_MembersInjector
    implements MembersInjector<ConcertDetailActivity> {
  private final Provider<ConcertDetailsPresenter> presenterProvider;

  public ConcertDetailActivity_MembersInjector(
      Provider<ConcertDetailsPresenter> presenterProvider) {
    // The assert only checks when assertions are enabled. Otherwise a null provider shows up later
    // as a NullPointerException on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ConcertDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ConcertDetailActivity> create(
      Provider<ConcertDetailsPresenter> presenterProvider) {
    return new ConcertDetailActivity_MembersInjector(presenterProvider);
  }

  /**
   * Unlike injectMembers, this does not check the instance for null first.
   */
  public static void injectPresenter(
      ConcertDetailActivity instance,
      Provider<ConcertDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
