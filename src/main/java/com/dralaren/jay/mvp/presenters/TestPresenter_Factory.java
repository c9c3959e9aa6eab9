/*
 * Builds TestPresenter objects. Each get() takes a GetRealFansSubjects and a CheckSubjectsResult
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the new presenter before returning it. create is a static shortcut to the constructor.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.CheckSubjectsResult;
import com.dralaren.jay.GetRealFansSubjects;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TestPresenter_Factory implements Factory<TestPresenter> {
  private final MembersInjector<TestPresenter> membersInjector;

  private final Provider<GetRealFansSubjects> getRealFansSubjectsProvider;

  private final Provider<CheckSubjectsResult> checkSubjectsResultProvider;

  public TestPresenter_Factory(
      MembersInjector<TestPresenter> membersInjector,
      Provider<GetRealFansSubjects> getRealFansSubjectsProvider,
      Provider<CheckSubjectsResult> checkSubjectsResultProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getRealFansSubjectsProvider != null;
    this.getRealFansSubjectsProvider = getRealFansSubjectsProvider;
    assert checkSubjectsResultProvider != null;
    this.checkSubjectsResultProvider = checkSubjectsResultProvider;
  }

  @Override
  public TestPresenter get() {
    // The providers are queried on every call, so each get() yields a new presenter; whether the
    // use cases are shared depends on the providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TestPresenter(
            getRealFansSubjectsProvider.get(), checkSubjectsResultProvider.get()));
  }

  public static Factory<TestPresenter> create(
      MembersInjector<TestPresenter> membersInjector,
      Provider<GetRealFansSubjects> getRealFansSubjectsProvider,
      Provider<CheckSubjectsResult> checkSubjectsResultProvider) {
    return new TestPresenter_Factory(
        membersInjector, getRealFansSubjectsProvider, checkSubjectsResultProvider);
  }
}
