/*
 * Returns the PasswordActivity stored in PasswordModule through provideActivity, failing with a
 * NullPointerException when the module was constructed with a null activity.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.views.activities.account.PasswordActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordModule_ProvidePasswordActivityFactory
    implements Factory<PasswordActivity> {
  private final PasswordModule module;

  public PasswordModule_ProvidePasswordActivityFactory(PasswordModule module) {
    // Effective only with assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PasswordActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordActivity> create(PasswordModule module) {
    return new PasswordModule_ProvidePasswordActivityFactory(module);
  }
}
