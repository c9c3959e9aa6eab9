/*
 * Supplies LoverRanking objects to Dagger by calling TestRankingModule.provideLoverRanking with a
 * Repository, a UI Scheduler and an executor Scheduler taken from three providers. The constructor
 * or the static create method fixes the module and the providers. Each get() resolves all three
 * again and calls the module method anew, so this factory holds no LoverRanking itself.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.LoverRanking;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class TestRankingModule_ProvideLoverRankingFactory implements Factory<LoverRanking> {
  private final TestRankingModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> executorSchedulerProvider;

  public TestRankingModule_ProvideLoverRankingFactory(TestRankingModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> executorSchedulerProvider) {
    // Null arguments are rejected here only with assertions enabled; otherwise they fail later
    // inside get().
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
  public LoverRanking get() {
    // The repository resolves first, then the UI and executor schedulers; a null use case from the
    // module raises the NullPointerException below.
    return Preconditions.checkNotNull(
        module.provideLoverRanking(
            repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoverRanking> create(TestRankingModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
    return new TestRankingModule_ProvideLoverRankingFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
  }
}
