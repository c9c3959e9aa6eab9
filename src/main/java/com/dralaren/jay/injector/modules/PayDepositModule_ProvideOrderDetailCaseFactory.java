/*
 * Produces OrderDetailCase instances through PayDepositModule.provideOrderDetailCase, giving it a
 * repository, the UI scheduler and the executor scheduler fetched fresh from the stored providers
 * on each get(). The factory holds no other state. A null returned by the module is turned into a
 * NullPointerException instead of being passed on.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.OrderDetailCase;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class PayDepositModule_ProvideOrderDetailCaseFactory
    implements Factory<OrderDetailCase> {
  private final PayDepositModule module;

  /**
   * Read only inside get(), so a change in what this provider returns shows up at the next call.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public PayDepositModule_ProvideOrderDetailCaseFactory(
      PayDepositModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // These are assertion-based checks; with assertions off, a null here is stored and fails only
    // when get() dereferences it.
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
  public OrderDetailCase get() {
    return Preconditions.checkNotNull(
        module.provideOrderDetailCase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailCase> create(
      PayDepositModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new PayDepositModule_ProvideOrderDetailCaseFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
