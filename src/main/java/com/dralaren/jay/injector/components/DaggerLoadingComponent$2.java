package com.dralaren.jay.injector.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Scheduler handed to the factories as the UI-thread scheduler. It caches nothing, so every get()
 * asks AppComponent again.
 */
class DaggerLoadingComponent$2 implements Factory {
  final DaggerLoadingComponent component;

  DaggerLoadingComponent$2(DaggerLoadingComponent component, DaggerLoadingComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    appComponent = builder.appComponent;
  }

  @Override
  public Object get() {
    return provideUiThreadScheduler();
  }

  public Scheduler provideUiThreadScheduler() {
    // A null scheduler from AppComponent throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        appComponent.getUiThreadScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  final DaggerLoadingComponent.Builder builder;

  private final AppComponent appComponent;
}
