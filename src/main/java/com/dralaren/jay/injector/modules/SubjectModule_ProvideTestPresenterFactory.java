/*
 * Builds a TestPresenter for Dagger from two use cases, a GetRealFansSubjects and a
 * CheckSubjectsResult, each taken from its own provider and passed to
 * SubjectModule.provideTestPresenter. The module and both providers are fixed by the constructor
 * or create. Every get() resolves both providers again and calls the module method anew, so this
 * factory keeps no presenter of its own.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CheckSubjectsResult;
import com.dralaren.jay.GetRealFansSubjects;
import com.dralaren.jay.mvp.presenters.TestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubjectModule_ProvideTestPresenterFactory implements Factory<TestPresenter> {
  private final SubjectModule module;

  private final Provider<GetRealFansSubjects> getRealFansSubjectsProvider;

  private final Provider<CheckSubjectsResult> checkSubjectsResultProvider;

  public SubjectModule_ProvideTestPresenterFactory(SubjectModule module,
      Provider<GetRealFansSubjects> getRealFansSubjectsProvider,
      Provider<CheckSubjectsResult> checkSubjectsResultProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider fails inside get().
    assert module != null;
    this.module = module;
    assert getRealFansSubjectsProvider != null;
    this.getRealFansSubjectsProvider = getRealFansSubjectsProvider;
    assert checkSubjectsResultProvider != null;
    this.checkSubjectsResultProvider = checkSubjectsResultProvider;
  }

  @Override
  public TestPresenter get() {
    // The subjects provider is asked before the check provider because arguments resolve left to
    // right; a null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTestPresenter(getRealFansSubjectsProvider.get(), checkSubjectsResultProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestPresenter> create(SubjectModule module, Provider<GetRealFansSubjects> getRealFansSubjectsProvider, Provider<CheckSubjectsResult> checkSubjectsResultProvider) {
    return new SubjectModule_ProvideTestPresenterFactory(module, getRealFansSubjectsProvider, checkSubjectsResultProvider);
  }
}
