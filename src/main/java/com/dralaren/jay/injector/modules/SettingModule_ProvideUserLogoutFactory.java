/*
 * Builds UserLogout objects for Dagger by calling SettingModule.provideUserLogout with a
 * Repository, a UI Scheduler and an executor Scheduler drawn from three providers. The module and
 * the providers are set once, by the constructor or create. Every get() resolves all three
 * providers again and calls the module method anew, so this class stores no UserLogout.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.UserLogout;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class SettingModule_ProvideUserLogoutFactory implements Factory<UserLogout> {
  private final SettingModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> executorSchedulerProvider;

  public SettingModule_ProvideUserLogoutFactory(SettingModule module,
      Provider<Repository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> executorSchedulerProvider) {
    // The asserts take effect only with assertions enabled; otherwise a null is kept and fails in
    // get().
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
  public UserLogout get() {
    // The repository is resolved first, then the UI scheduler, then the executor scheduler; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserLogout(repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserLogout> create(SettingModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
    return new SettingModule_ProvideUserLogoutFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
  }
}
