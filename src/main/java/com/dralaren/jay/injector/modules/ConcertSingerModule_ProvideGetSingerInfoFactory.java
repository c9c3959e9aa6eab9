/*
 * Adapts ConcertSingerModule.provideGetSingerInfo to Dagger's Factory interface. The constructor
 * stores the module and three providers. Each get() call pulls a repository, a UI scheduler and an
 * executor scheduler from them, in that order, and passes them to the module method. The factory
 * caches nothing, so any one-per-activity reuse comes from the scope wrapper the component puts
 * around it.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.concert.GetSingerInfo;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class ConcertSingerModule_ProvideGetSingerInfoFactory
  implements Factory<GetSingerInfo> {
  private final ConcertSingerModule module;
  private final Provider<Repository> repositoryProvider;
  private final Provider<Scheduler> uiSchedulerProvider;
  private final Provider<Scheduler> executorSchedulerProvider;

  public ConcertSingerModule_ProvideGetSingerInfoFactory(ConcertSingerModule module,
      Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> executorSchedulerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and only fails later, as a NullPointerException inside get().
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
  public GetSingerInfo get() {
    // Java evaluates the three get() calls left to right, so the repository is resolved before
    // either scheduler; a null result from the module method turns into a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideGetSingerInfo(
            repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetSingerInfo> create(ConcertSingerModule module,
      Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> executorSchedulerProvider) {
    return new ConcertSingerModule_ProvideGetSingerInfoFactory(
        module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
  }
}
