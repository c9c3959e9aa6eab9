/*
 * Dagger factory producing a new LoadingPresenter on each get(). It takes a CheckVersion from the
 * provider, constructs the presenter and applies the members injector before returning it.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.CheckVersion;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoadingPresenter_Factory implements Factory<LoadingPresenter> {
  private final MembersInjector<LoadingPresenter> membersInjector;
  private final Provider<CheckVersion> checkVersionProvider;

  public LoadingPresenter_Factory(
      MembersInjector<LoadingPresenter> membersInjector,
      Provider<CheckVersion> checkVersionProvider) {
    // These asserts reject null arguments only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert checkVersionProvider != null;
    this.checkVersionProvider = checkVersionProvider;
  }

  @Override
  public LoadingPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LoadingPresenter(checkVersionProvider.get()));
  }

  /**
   * Static convenience that returns a new factory from the same arguments.
   */
  public static Factory<LoadingPresenter> create(
      MembersInjector<LoadingPresenter> membersInjector,
      Provider<CheckVersion> checkVersionProvider) {
    return new LoadingPresenter_Factory(membersInjector, checkVersionProvider);
  }
}
