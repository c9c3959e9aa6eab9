package com.dralaren.jay.injector.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Raw Factory; get() hands off to the typed getExecutorThreadScheduler.
 */
class DaggerAddressDetailsComponent$3 implements Factory {
  private final AppComponent appComponent;

  final DaggerAddressDetailsComponent component;

  final DaggerAddressDetailsComponent.Builder builder;

  DaggerAddressDetailsComponent$3(DaggerAddressDetailsComponent component, DaggerAddressDetailsComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // The AppComponent is captured once. A different one set on the builder later is not seen.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Object get() {
    return getExecutorThreadScheduler();
  }

  /**
   * Throws NullPointerException when the AppComponent yields a null executor scheduler.
   */
  public Scheduler getExecutorThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getExecutorThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
  }
}
