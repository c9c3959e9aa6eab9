/*
 * Dagger factory that returns a fresh HomePresenter on every get(), built with a
 * GetHomeConcertList from its provider and then passed through the members injector.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.GetHomeConcertList;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;
  private final Provider<GetHomeConcertList> concertListProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<GetHomeConcertList> concertListProvider) {
    // These null checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert concertListProvider != null;
    this.concertListProvider = concertListProvider;
  }

  @Override
  public HomePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HomePresenter(concertListProvider.get()));
  }

  /**
   * Static helper that simply wraps the constructor.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<GetHomeConcertList> concertListProvider) {
    return new HomePresenter_Factory(membersInjector, concertListProvider);
  }
}
