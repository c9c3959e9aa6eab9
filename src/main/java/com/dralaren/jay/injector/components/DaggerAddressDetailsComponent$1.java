package com.dralaren.jay.injector.components;

import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; get() returns Object and hands off to the typed getRepository.
 */
class DaggerAddressDetailsComponent$1 implements Factory {
  private final AppComponent appComponent;

  final DaggerAddressDetailsComponent component;

  final DaggerAddressDetailsComponent.Builder builder;

  DaggerAddressDetailsComponent$1(DaggerAddressDetailsComponent component, DaggerAddressDetailsComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Captured at construction, so a later appComponent(...) on the builder has no effect here.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Object get() {
    return getRepository();
  }

  /**
   * Throws NullPointerException with this message when the AppComponent yields null.
   */
  public Repository getRepository() {
      return Preconditions.checkNotNull(
          appComponent.getRepository(),
          "Cannot return null from a non-@Nullable component method");
  }
}
