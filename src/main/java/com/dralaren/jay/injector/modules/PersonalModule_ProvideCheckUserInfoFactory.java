/*
 * Supplies CheckUserInfo by resolving a repository and the UI and executor schedulers from its
 * providers and passing them to PersonalModule.provideCheckUserInfo. The constructor and create
 * only record references. Each get() re-resolves the inputs and calls the module anew, and this
 * class keeps no instance between calls.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CheckUserInfo;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class PersonalModule_ProvideCheckUserInfoFactory implements Factory<CheckUserInfo> {
  private final PersonalModule module;

  private final Provider<Repository> repositoryProvider;

  /**
   * Shares its type with executorThreadProvider, so swapping the constructor's third and fourth
   * arguments would compile and silently exchange the schedulers.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public PersonalModule_ProvideCheckUserInfoFactory(
      PersonalModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  @Override
  public CheckUserInfo get() {
    // A null from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCheckUserInfo(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckUserInfo> create(
      PersonalModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new PersonalModule_ProvideCheckUserInfoFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
