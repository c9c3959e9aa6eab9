/*
 * A Dagger member injector that sets SongIntroduceFragment.presenter from a Provider. The
 * constructor, or create, wraps the provider. injectMembers asks the provider for a presenter on
 * every call and rejects a null fragment. The static injectPresenter does the same assignment
 * without that check.
 */
package com.dralaren.jay.views.activities.concert;

import com.dralaren.jay.mvp.presenters.concert.SongPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongIntroduceFragment_MembersInjector implements MembersInjector<SongIntroduceFragment> {
  private final Provider<SongPresenter> presenterProvider;

  public SongIntroduceFragment_MembersInjector(Provider<SongPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SongIntroduceFragment> create(Provider<SongPresenter> presenterProvider) {
    return new SongIntroduceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SongIntroduceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the provider's scope decides whether fragments share
    // one presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SongIntroduceFragment instance, Provider<SongPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
