package com.dralaren.jay.injector.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Raw Factory; get() hands off to the typed getUiThreadScheduler.
 */
class DaggerAddressDetailsComponent$2 implements Factory {
  private final AppComponent appComponent;

  final DaggerAddressDetailsComponent component;

  final DaggerAddressDetailsComponent.Builder builder;

  DaggerAddressDetailsComponent$2(DaggerAddressDetailsComponent component, DaggerAddressDetailsComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // The AppComponent is read once here. Later builder changes are ignored.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Object get() {
    return getUiThreadScheduler();
  }

  /**
   * Throws NullPointerException when the AppComponent returns a null scheduler.
   */
  public Scheduler getUiThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getUiThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
  }
}
