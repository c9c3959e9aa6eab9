/*
 * Supplies SingerIntroducePresenter objects by passing a JoinSinger from joinSingerProvider to
 * ConcertSingerModule.provideSingerIntroducePresenter each time get() runs. The factory holds only
 * the module and the provider, so it creates a fresh presenter per call unless the component's
 * scope wrapper caches it.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.concert.JoinSinger;
import com.dralaren.jay.mvp.presenters.concert.SingerIntroducePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConcertSingerModule_ProvideSingerIntroducePresenterFactory
  implements Factory<SingerIntroducePresenter> {
  private final ConcertSingerModule module;
  private final Provider<JoinSinger> joinSingerProvider;

  public ConcertSingerModule_ProvideSingerIntroducePresenterFactory(
      ConcertSingerModule module, Provider<JoinSinger> joinSingerProvider) {
    // With assertions disabled, a null module passes this check and get() later fails with a
    // NullPointerException instead.
    assert module != null;
    this.module = module;
    assert joinSingerProvider != null;
    this.joinSingerProvider = joinSingerProvider;
  }

  @Override
  public SingerIntroducePresenter get() {
    return Preconditions.checkNotNull(
        module.provideSingerIntroducePresenter(joinSingerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingerIntroducePresenter> create(
      ConcertSingerModule module, Provider<JoinSinger> joinSingerProvider) {
    return new ConcertSingerModule_ProvideSingerIntroducePresenterFactory(module, joinSingerProvider);
  }
}
