/*
 * Delegates GetHomeConcertList creation to HomeModule.provideGetHomeConcertList. The constructor
 * stores the module and the providers of the repository, the UI scheduler and the executor
 * scheduler. Each get() resolves the three in that order and calls the module, so every call
 * builds a new object unless the component caches it under its scope.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetHomeConcertList;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class HomeModule_ProvideGetHomeConcertListFactory
  implements Factory<GetHomeConcertList> {
  private final HomeModule module;
  private final Provider<Repository> repositoryProvider;
  private final Provider<Scheduler> uiSchedulerProvider;
  private final Provider<Scheduler> executorSchedulerProvider;

  public HomeModule_ProvideGetHomeConcertListFactory(HomeModule module,
      Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> executorSchedulerProvider) {
    // Active only when assertions are enabled; otherwise a null argument is accepted here and
    // breaks later in get().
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
  public GetHomeConcertList get() {
    // A null from the module method is turned into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideGetHomeConcertList(
            repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The two Scheduler providers are matched to parameters purely by position, so they must be
   * passed UI first, executor second.
   */
  public static Factory<GetHomeConcertList> create(HomeModule module,
      Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> executorSchedulerProvider) {
    return new HomeModule_ProvideGetHomeConcertListFactory(
        module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
  }
}
