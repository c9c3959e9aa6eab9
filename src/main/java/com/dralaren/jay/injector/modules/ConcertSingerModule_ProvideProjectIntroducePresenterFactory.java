/*
 * Builds SingerPresenter instances for Dagger, despite the class name, by calling
 * ConcertSingerModule.provideSingerPresenter with a GetSingerInfo fetched from
 * getSingerInfoProvider on every get(). No presenter is kept here, so whether successive
 * presenters share one GetSingerInfo depends on how that provider is scoped.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.concert.GetSingerInfo;
import com.dralaren.jay.mvp.presenters.concert.SingerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConcertSingerModule_ProvideProjectIntroducePresenterFactory
  implements Factory<SingerPresenter> {
  private final ConcertSingerModule module;
  private final Provider<GetSingerInfo> getSingerInfoProvider;

  public ConcertSingerModule_ProvideProjectIntroducePresenterFactory(
      ConcertSingerModule module, Provider<GetSingerInfo> getSingerInfoProvider) {
    assert module != null;
    this.module = module;
    assert getSingerInfoProvider != null;
    this.getSingerInfoProvider = getSingerInfoProvider;
  }

  @Override
  public SingerPresenter get() {
    // If the module method returns null, checkNotNull throws rather than letting null reach the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideSingerPresenter(getSingerInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingerPresenter> create(
      ConcertSingerModule module, Provider<GetSingerInfo> getSingerInfoProvider) {
    return new ConcertSingerModule_ProvideProjectIntroducePresenterFactory(module, getSingerInfoProvider);
  }
}
