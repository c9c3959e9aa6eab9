/*
 * Creates SingerPresenter objects. Every get() takes a GetSingerInfo from its provider, constructs
 * the presenter with it and applies the members injector before returning it. The static create
 * wraps the constructor.
 */
package com.dralaren.jay.mvp.presenters.concert;

import com.dralaren.jay.concert.GetSingerInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SingerPresenter_Factory implements Factory<SingerPresenter> {
  private final MembersInjector<SingerPresenter> membersInjector;

  private final Provider<GetSingerInfo> singerInfoProvider;

  public SingerPresenter_Factory(
      MembersInjector<SingerPresenter> membersInjector,
      Provider<GetSingerInfo> singerInfoProvider) {
    // These null checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert singerInfoProvider != null;
    this.singerInfoProvider = singerInfoProvider;
  }

  @Override
  public SingerPresenter get() {
    // A new presenter is made on every call.
    return MembersInjectors.injectMembers(
        membersInjector, new SingerPresenter(singerInfoProvider.get()));
  }

  public static Factory<SingerPresenter> create(
      MembersInjector<SingerPresenter> membersInjector,
      Provider<GetSingerInfo> singerInfoProvider) {
    return new SingerPresenter_Factory(membersInjector, singerInfoProvider);
  }
}
