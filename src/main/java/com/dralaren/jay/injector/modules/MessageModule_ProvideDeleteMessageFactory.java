/*
 * Supplies DeleteMessage objects by fetching a Repository and two Scheduler values from their
 * providers and passing them to MessageModule.provideDeleteMessage. The constructor and the static
 * create method only store the module and the three providers. All the work happens in get(),
 * which repeats the lookups and the module call every time, so reuse of one instance depends on
 * the providers or on whatever wraps this factory.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.DeleteMessage;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class MessageModule_ProvideDeleteMessageFactory implements Factory<DeleteMessage> {
  private final MessageModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Has the same type as uiThreadProvider, so only the constructor's parameter order keeps the two
   * schedulers apart.
   */
  private final Provider<Scheduler> executorThreadProvider;

  public MessageModule_ProvideDeleteMessageFactory(
      MessageModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // Assertions run only when the JVM has them enabled; without that, a null argument is stored
    // silently and fails later in get().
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
  public DeleteMessage get() {
    return Preconditions.checkNotNull(
        module.provideDeleteMessage(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeleteMessage> create(
      MessageModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new MessageModule_ProvideDeleteMessageFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
