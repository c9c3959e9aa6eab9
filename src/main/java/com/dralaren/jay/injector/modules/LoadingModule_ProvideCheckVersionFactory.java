/*
 * Routes CheckVersion creation through LoadingModule.provideCheckVersion. The constructor keeps
 * the module and three providers. Each get() resolves the repository, the UI scheduler and the
 * executor scheduler, in that order, and builds a new CheckVersion, since the factory itself
 * caches nothing. Scoped reuse is left to the component.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CheckVersion;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class LoadingModule_ProvideCheckVersionFactory
  implements Factory<CheckVersion> {
  private final LoadingModule module;
  private final Provider<Repository> repositoryProvider;
  private final Provider<Scheduler> uiSchedulerProvider;
  private final Provider<Scheduler> executorSchedulerProvider;

  public LoadingModule_ProvideCheckVersionFactory(LoadingModule module,
      Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> executorSchedulerProvider) {
    // With assertions disabled these checks are skipped, so a null argument shows up only as a
    // NullPointerException inside get().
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
  public CheckVersion get() {
    // The providers line up with provideCheckVersion's parameters by position; a null return is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCheckVersion(
            repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Because the factory does not check qualifiers, the UI scheduler provider must come before the
   * executor one.
   */
  public static Factory<CheckVersion> create(LoadingModule module,
      Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> executorSchedulerProvider) {
    return new LoadingModule_ProvideCheckVersionFactory(
        module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
  }
}
