/*
 * Builds GetRealFansSubjects objects for Dagger by passing a Repository and two Schedulers, one
 * for the UI and one for execution, to SubjectModule.provideGetRealFansSubjects. The module and
 * the providers are captured once, through the constructor or create. Each get() asks every
 * provider again and calls the module method again, so any sharing comes from the providers or a
 * wrapper.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetRealFansSubjects;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class SubjectModule_ProvideGetRealFansSubjectsFactory implements Factory<GetRealFansSubjects> {
  private final SubjectModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> executorSchedulerProvider;

  public SubjectModule_ProvideGetRealFansSubjectsFactory(SubjectModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> executorSchedulerProvider) {
    // These asserts work only with JVM assertions enabled; otherwise a null is stored and surfaces
    // when get() runs.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert executorSchedulerProvider != null;
    this.executorSchedulerProvider = executorSchedulerProvider;
  }

  @Override
  public GetRealFansSubjects get() {
    // The repository is resolved before the two schedulers; a null use case triggers the
    // NullPointerException below.
    return Preconditions.checkNotNull(
        module.provideGetRealFansSubjects(
            repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetRealFansSubjects> create(SubjectModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
    return new SubjectModule_ProvideGetRealFansSubjectsFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
  }
}
