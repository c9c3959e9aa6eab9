package com.dralaren.jay.injector.components;

import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Repository provider backed by AppComponent. It caches nothing, so every get() calls
 * getRepository() again.
 */
class DaggerFeedbackComponent$1 implements Factory {
  final DaggerFeedbackComponent component;

  DaggerFeedbackComponent$1(DaggerFeedbackComponent component, DaggerFeedbackComponent.Builder builder) {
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

  final DaggerFeedbackComponent.Builder builder;

  private final AppComponent appComponent;
}
