/*
 * Creates SingerIntroducePresenter objects. Every get() takes a JoinSinger from its provider,
 * constructs the presenter with it and applies the members injector before returning it. The
 * static create wraps the constructor.
 */
package com.dralaren.jay.mvp.presenters.concert;

import com.dralaren.jay.concert.JoinSinger;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SingerIntroducePresenter_Factory
    implements Factory<SingerIntroducePresenter> {
  private final MembersInjector<SingerIntroducePresenter> membersInjector;

  private final Provider<JoinSinger> joinSingerProvider;

  public SingerIntroducePresenter_Factory(
      MembersInjector<SingerIntroducePresenter> membersInjector,
      Provider<JoinSinger> joinSingerProvider) {
    // These null checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert joinSingerProvider != null;
    this.joinSingerProvider = joinSingerProvider;
  }

  @Override
  public SingerIntroducePresenter get() {
    // A new presenter is made on every call, with whatever JoinSinger the provider returns.
    return MembersInjectors.injectMembers(
        membersInjector, new SingerIntroducePresenter(joinSingerProvider.get()));
  }

  public static Factory<SingerIntroducePresenter> create(
      MembersInjector<SingerIntroducePresenter> membersInjector,
      Provider<JoinSinger> joinSingerProvider) {
    return new SingerIntroducePresenter_Factory(membersInjector, joinSingerProvider);
  }
}
