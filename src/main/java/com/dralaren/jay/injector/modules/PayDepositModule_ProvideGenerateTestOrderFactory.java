/*
 * Supplies GenerateTestOrder by calling PayDepositModule.provideGenerateTestOrder with a
 * repository and two schedulers taken from its providers. The static create and the constructor
 * just keep references. The providers are first asked for values inside get(), once per call, and
 * a provider that throws stops the call before the module runs.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GenerateTestOrder;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class PayDepositModule_ProvideGenerateTestOrderFactory
    implements Factory<GenerateTestOrder> {
  private final PayDepositModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public PayDepositModule_ProvideGenerateTestOrderFactory(
      PayDepositModule module,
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
  public GenerateTestOrder get() {
    // A null use case from the module becomes a NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.provideGenerateTestOrder(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GenerateTestOrder> create(
      PayDepositModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new PayDepositModule_ProvideGenerateTestOrderFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
