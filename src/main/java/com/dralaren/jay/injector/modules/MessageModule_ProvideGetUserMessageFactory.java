/*
 * Supplies GetUserMessage objects for MessageModule. get() pulls a repository, a UI-thread
 * scheduler and an executor-thread scheduler from the stored providers and passes them, in that
 * order, to provideGetUserMessage. Nothing is kept between calls, so each get() yields whatever
 * the module method builds that time.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetUserMessage;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class MessageModule_ProvideGetUserMessageFactory implements Factory<GetUserMessage> {
  private final MessageModule module;

  /**
   * Read only inside get(), so the repository is resolved at each call rather than when the
   * factory is built.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public MessageModule_ProvideGetUserMessageFactory(
      MessageModule module,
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
  public GetUserMessage get() {
    // A null from the module is turned into a NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideGetUserMessage(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetUserMessage> create(
      MessageModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new MessageModule_ProvideGetUserMessageFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
