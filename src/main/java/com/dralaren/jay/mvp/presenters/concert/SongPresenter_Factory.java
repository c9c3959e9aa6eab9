/*
 * Creates SongPresenter objects. Every get() takes a GetSongInfo from its provider, constructs the
 * presenter with it and applies the members injector before returning it. The static create wraps
 * the constructor.
 */
package com.dralaren.jay.mvp.presenters.concert;

import com.dralaren.jay.concert.GetSongInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SongPresenter_Factory implements Factory<SongPresenter> {
  private final MembersInjector<SongPresenter> membersInjector;

  private final Provider<GetSongInfo> songInfoProvider;

  public SongPresenter_Factory(
      MembersInjector<SongPresenter> membersInjector,
      Provider<GetSongInfo> songInfoProvider) {
    // These null checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert songInfoProvider != null;
    this.songInfoProvider = songInfoProvider;
  }

  @Override
  public SongPresenter get() {
    // A new presenter is made on every call.
    return MembersInjectors.injectMembers(
        membersInjector, new SongPresenter(songInfoProvider.get()));
  }

  public static Factory<SongPresenter> create(
      MembersInjector<SongPresenter> membersInjector,
      Provider<GetSongInfo> songInfoProvider) {
    return new SongPresenter_Factory(membersInjector, songInfoProvider);
  }
}
