package com.dralaren.jay.injector.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Raw Factory whose get() passes through to getExecutorThreadScheduler.
 */
class DaggerAddressComponent$3 implements Factory {
  private final AppComponent appComponent;

  final DaggerAddressComponent component;

  final DaggerAddressComponent.Builder builder;

  DaggerAddressComponent$3(DaggerAddressComponent component, DaggerAddressComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Reads the builder's AppComponent once. Later builder changes are not seen.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Object get() {
    return getExecutorThreadScheduler();
  }

  /**
   * A null scheduler from the AppComponent causes a NullPointerException with this message.
   */
  public Scheduler getExecutorThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getExecutorThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
  }
}
