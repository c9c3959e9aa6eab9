/*
 * Creates ConcertDetailsPresenter objects. Every get() takes a ConcertDetail from its provider,
 * constructs the presenter with it and applies the members injector before returning it. The
 * static create wraps the constructor.
 */
package com.dralaren.jay.mvp.presenters.concert;

import com.dralaren.jay.concert.ConcertDetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConcertDetailsPresenter_Factory
    implements Factory<ConcertDetailsPresenter> {
  private final MembersInjector<ConcertDetailsPresenter> membersInjector;

  private final Provider<ConcertDetail> concertDetailProvider;

  public ConcertDetailsPresenter_Factory(
      MembersInjector<ConcertDetailsPresenter> membersInjector,
      Provider<ConcertDetail> concertDetailProvider) {
    // These null checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert concertDetailProvider != null;
    this.concertDetailProvider = concertDetailProvider;
  }

  @Override
  public ConcertDetailsPresenter get() {
    // A new presenter is built on each call, with whatever ConcertDetail the provider returns.
    return MembersInjectors.injectMembers(
        membersInjector, new ConcertDetailsPresenter(concertDetailProvider.get()));
  }

  public static Factory<ConcertDetailsPresenter> create(
      MembersInjector<ConcertDetailsPresenter> membersInjector,
      Provider<ConcertDetail> concertDetailProvider) {
    return new ConcertDetailsPresenter_Factory(membersInjector, concertDetailProvider);
  }
}
