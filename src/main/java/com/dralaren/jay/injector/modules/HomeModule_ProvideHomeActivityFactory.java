/*
 * Exposes the HomeActivity held by a HomeModule as a Dagger Factory; get() returns the module's
 * stored activity, and a module built with a null activity makes get() throw a
 * NullPointerException rather than inject null.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.views.activities.home.HomeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeActivityFactory implements Factory<HomeActivity> {
  private final HomeModule module;

  public HomeModule_ProvideHomeActivityFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeActivity get() {
    return Preconditions.checkNotNull(
        module.provideHomeActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActivity> create(HomeModule module) {
    return new HomeModule_ProvideHomeActivityFactory(module);
  }
}
