package com.dralaren.jay.injector.components;

import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Repository provider backed by AppComponent. It caches nothing, so every get() calls
 * getRepository() again.
 */
class DaggerHomeComponent$1 implements Factory {
  final DaggerHomeComponent component;

  DaggerHomeComponent$1(DaggerHomeComponent component, DaggerHomeComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Read once here, so a later change to the builder is not seen.
    appComponent = builder.appComponent;
  }

  @Override
  public Object get() {
    return provideRepository();
  }

  public Repository provideRepository() {
    return Preconditions.checkNotNull(
        appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
  }

  final DaggerHomeComponent.Builder builder;

  private final AppComponent appComponent;
}
