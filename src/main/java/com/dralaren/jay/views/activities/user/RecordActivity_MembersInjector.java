/*
 * Fills RecordActivity's presenter field from a Provider, calling get() once for each injection.
 * injectMembers rejects a null activity with a NullPointerException. The static injectPresenter
 * makes the same assignment without that check, and create is a factory for the injector.
 */
package com.dralaren.jay.views.activities.user;

import com.dralaren.jay.mvp.presenters.RecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordActivity_MembersInjector
    implements MembersInjector<RecordActivity> {
  private final Provider<RecordPresenter> presenterProvider;

  public RecordActivity_MembersInjector(
      Provider<RecordPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new instance or a shared one depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RecordActivity> create(
      Provider<RecordPresenter> presenterProvider) {
    return new RecordActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      RecordActivity instance, Provider<RecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
