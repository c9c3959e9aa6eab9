/*
 * Supplies GetRegisterResult objects: get() obtains a repository, then the UI scheduler, then the
 * executor scheduler from the stored providers and hands them to
 * PasswordModule.provideGetRegisterResult. The constructor and create only record the module and
 * providers, so nothing is resolved until the first get(). Each later call resolves the inputs
 * again.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetRegisterResult;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class PasswordModule_ProvideGetRegisterResultFactory
    implements Factory<GetRegisterResult> {
  private final PasswordModule module;

  private final Provider<Repository> repositoryProvider;

  /**
   * Both scheduler providers have the same type; the constructor's third and fourth arguments
   * alone decide which feeds which parameter.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public PasswordModule_ProvideGetRegisterResultFactory(
      PasswordModule module,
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
  public GetRegisterResult get() {
    // Rejects a null module result with this message.
    return Preconditions.checkNotNull(
        module.provideGetRegisterResult(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetRegisterResult> create(
      PasswordModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new PasswordModule_ProvideGetRegisterResultFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
