/*
 * Supplies ModifyPassCase for ModifyPassModule by resolving a repository and the UI and executor
 * schedulers from providers and passing them to provideModifyPassCase. Construction only stores
 * references. Every get() re-resolves the three inputs and calls the module again, so this class
 * itself does no caching despite the @ActivityScope on the module method.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.ModifyPassCase;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class ModifyPassModule_ProvideModifyPassCaseFactory implements Factory<ModifyPassCase> {
  private final ModifyPassModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> executorThreadProvider;

  public ModifyPassModule_ProvideModifyPassCaseFactory(
      ModifyPassModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    // Checked only when assertions are enabled.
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
  public ModifyPassCase get() {
    return Preconditions.checkNotNull(
        module.provideModifyPassCase(
            repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyPassCase> create(
      ModifyPassModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> executorThreadProvider) {
    return new ModifyPassModule_ProvideModifyPassCaseFactory(
        module, repositoryProvider, uiThreadProvider, executorThreadProvider);
  }
}
