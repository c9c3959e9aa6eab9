/*
 * Supplies RankingPresenter objects by resolving a LoverRanking from its provider and passing it
 * to TestRankingModule.provideRankingPresenter. The module and the provider are set at
 * construction, and each get() repeats the lookup and the module call without caching the
 * presenter.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.LoverRanking;
import com.dralaren.jay.mvp.presenters.RankingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestRankingModule_ProvideRankingPresenterFactory implements Factory<RankingPresenter> {
  private final TestRankingModule module;

  private final Provider<LoverRanking> loverRankingProvider;

  public TestRankingModule_ProvideRankingPresenterFactory(TestRankingModule module,
      Provider<LoverRanking> loverRankingProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert loverRankingProvider != null;
    this.loverRankingProvider = loverRankingProvider;
  }

  @Override
  public RankingPresenter get() {
    // A null presenter from the module method is turned into a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideRankingPresenter(loverRankingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RankingPresenter> create(TestRankingModule module, Provider<LoverRanking> loverRankingProvider) {
    return new TestRankingModule_ProvideRankingPresenterFactory(module, loverRankingProvider);
  }
}
