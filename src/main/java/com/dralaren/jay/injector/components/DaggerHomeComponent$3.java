package com.dralaren.jay.injector.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Scheduler handed to the factories as the executor-thread scheduler. It caches nothing, so every get()
 * asks AppComponent again.
 */
class DaggerHomeComponent$3 implements Factory {
  final DaggerHomeComponent component;

  DaggerHomeComponent$3(DaggerHomeComponent component, DaggerHomeComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    appComponent = builder.appComponent;
  }

  @Override
  public Object get() {
    return provideExecutorThreadScheduler();
  }

  public Scheduler provideExecutorThreadScheduler() {
    // A null scheduler from AppComponent throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        appComponent.getExecutorThreadScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  final DaggerHomeComponent.Builder builder;

  private final AppComponent appComponent;
}
