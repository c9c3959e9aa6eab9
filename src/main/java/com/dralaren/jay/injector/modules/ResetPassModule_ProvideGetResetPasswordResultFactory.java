/*
 * Builds GetResetPasswordResult objects for Dagger by passing a Repository and two Schedulers, one
 * for the UI and one for execution, to ResetPassModule.provideGetResetPasswordResult. The module
 * and the three providers are fixed once, through the constructor or the static create method.
 * Each get() asks every provider again and calls the module method again, so reuse of a result
 * depends on the providers and whatever wraps this factory.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetResetPasswordResult;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class ResetPassModule_ProvideGetResetPasswordResultFactory implements Factory<GetResetPasswordResult> {
  private final ResetPassModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> executorSchedulerProvider;

  public ResetPassModule_ProvideGetResetPasswordResultFactory(ResetPassModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> executorSchedulerProvider) {
    // The asserts reject nulls only when assertions are enabled; without them a null provider
    // surfaces as a NullPointerException on the first get().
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
  public GetResetPasswordResult get() {
    // The repository provider is asked first, then the UI and executor schedulers; a null use case
    // triggers the NullPointerException below.
    return Preconditions.checkNotNull(
        module.provideGetResetPasswordResult(
            repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetResetPasswordResult> create(ResetPassModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
    return new ResetPassModule_ProvideGetResetPasswordResultFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
  }
}
