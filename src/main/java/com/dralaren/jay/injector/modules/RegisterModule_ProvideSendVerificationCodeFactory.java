/*
 * Supplies SendVerificationCode objects to Dagger by calling
 * RegisterModule.provideSendVerificationCode with a Repository, a UI Scheduler and an executor
 * Scheduler, each taken from its own provider. The constructor or create fixes the module and the
 * three providers. Every get() resolves all three again and calls the module method anew, so this
 * factory keeps no instance of its own.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.SendVerificationCode;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RegisterModule_ProvideSendVerificationCodeFactory implements Factory<SendVerificationCode> {
  private final RegisterModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> executorSchedulerProvider;

  public RegisterModule_ProvideSendVerificationCodeFactory(RegisterModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> executorSchedulerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later with a NullPointerException inside get().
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
  public SendVerificationCode get() {
    // Arguments are evaluated left to right, so the repository is resolved before the two
    // schedulers; a null from the module method becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideSendVerificationCode(
            repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendVerificationCode> create(RegisterModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
    return new RegisterModule_ProvideSendVerificationCodeFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
  }
}
