/*
 * Dagger factory that builds a GenerateTicketOrder. It pulls a Repository and two Schedulers from
 * their providers and passes them to PayDepositModule. The constructor only stores the providers.
 * They are asked for values each time get() runs, so every call resolves dependencies afresh
 * unless the providers themselves cache. create is the static entry point used for wiring.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GenerateTicketOrder;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Supplies GenerateTicketOrder via PayDepositModule.provideGenerateTicketOrder. Each get() calls
 * the module again, since nothing is cached here.
 */
public final class PayDepositModule_ProvideGenerateTicketOrderFactory
    implements Factory<GenerateTicketOrder> {
  private final PayDepositModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public PayDepositModule_ProvideGenerateTicketOrderFactory(
      PayDepositModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // Checked only with assertions enabled; otherwise a null provider is stored and fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert executorThreadProvider != null;
    this.executorThreadProvider = executorThreadProvider;
  }

  /**
   * checkNotNull turns a null returned by the module into a NullPointerException with this
   * message, so the null is never handed on.
   */
  @Override
  public GenerateTicketOrder get() {
    // The Scheduler providers share a type, so their order here is the only thing keeping ui and
    // executor apart.
    return Preconditions.checkNotNull(
        module.provideGenerateTicketOrder(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is equivalent to the constructor. The two Scheduler providers must be passed in the same
   * ui-then-executor order.
   */
  public static Factory<GenerateTicketOrder> create(
      PayDepositModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new PayDepositModule_ProvideGenerateTicketOrderFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
