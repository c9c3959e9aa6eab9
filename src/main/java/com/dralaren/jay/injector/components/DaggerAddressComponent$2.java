package com.dralaren.jay.injector.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Raw Factory whose get() passes through to getUiThreadScheduler.
 */
class DaggerAddressComponent$2 implements Factory {
  private final AppComponent appComponent;

  final DaggerAddressComponent component;

  final DaggerAddressComponent.Builder builder;

  DaggerAddressComponent$2(DaggerAddressComponent component, DaggerAddressComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Reads the builder's AppComponent once, at construction time.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Object get() {
    return getUiThreadScheduler();
  }

  /**
   * A null scheduler from the AppComponent throws NullPointerException here.
   */
  public Scheduler getUiThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getUiThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
  }
}
