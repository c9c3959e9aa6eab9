/*
 * Hands Dagger the RealFansTestActivity held by a SubjectModule, calling provideLoginActivity on
 * each get() and throwing a NullPointerException when the module holds null.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.views.activities.fans.RealFansTestActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvideLoginActivityFactory implements Factory<RealFansTestActivity> {
  private final SubjectModule module;

  public SubjectModule_ProvideLoginActivityFactory(SubjectModule module) {
    // Active only with assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RealFansTestActivity get() {
    return Preconditions.checkNotNull(
        module.provideLoginActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealFansTestActivity> create(SubjectModule module) {
    return new SubjectModule_ProvideLoginActivityFactory(module);
  }
}
