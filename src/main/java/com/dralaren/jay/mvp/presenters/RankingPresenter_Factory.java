/*
 * Creates RankingPresenter instances on demand. get obtains a LoverRanking from its provider,
 * constructs the presenter with it and applies the members injector to the new object before
 * returning it. Nothing is cached, so each call gives a separate presenter.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.LoverRanking;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RankingPresenter_Factory implements Factory<RankingPresenter> {
  private final MembersInjector<RankingPresenter> membersInjector;

  private final Provider<LoverRanking> loverRankingProvider;

  public RankingPresenter_Factory(
      MembersInjector<RankingPresenter> membersInjector,
      Provider<LoverRanking> loverRankingProvider) {
    // These assertions only take effect when the JVM runs with assertions enabled; otherwise a
    // null argument is stored unnoticed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loverRankingProvider != null;
    this.loverRankingProvider = loverRankingProvider;
  }

  @Override
  public RankingPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new RankingPresenter(loverRankingProvider.get()));
  }

  public static Factory<RankingPresenter> create(
      MembersInjector<RankingPresenter> membersInjector,
      Provider<LoverRanking> loverRankingProvider) {
    return new RankingPresenter_Factory(membersInjector, loverRankingProvider);
  }
}
