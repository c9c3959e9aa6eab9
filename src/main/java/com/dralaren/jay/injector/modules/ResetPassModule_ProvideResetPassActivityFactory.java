/*
 * Hands Dagger the ResetPassActivity held by a ResetPassModule, calling provideResetPassActivity
 * on each get() and throwing a NullPointerException if the module holds null.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.views.activities.account.ResetPassActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPassModule_ProvideResetPassActivityFactory implements Factory<ResetPassActivity> {
  private final ResetPassModule module;

  public ResetPassModule_ProvideResetPassActivityFactory(ResetPassModule module) {
    // Checked only with JVM assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ResetPassActivity get() {
    return Preconditions.checkNotNull(
        module.provideResetPassActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPassActivity> create(ResetPassModule module) {
    return new ResetPassModule_ProvideResetPassActivityFactory(module);
  }
}
