package com.dralaren.jay.injector.components;

import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory, so get() returns Object, and the typed value comes from getRepository.
 */
class DaggerAddressComponent$1 implements Factory {
  private final AppComponent appComponent;

  final DaggerAddressComponent component;

  final DaggerAddressComponent.Builder builder;

  DaggerAddressComponent$1(DaggerAddressComponent component, DaggerAddressComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Captured once here. Setting a different AppComponent on the builder later does not affect
    // this wrapper.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Object get() {
    return getRepository();
  }

  /**
   * If the AppComponent returns null, this throws NullPointerException with the given message.
   */
  public Repository getRepository() {
      return Preconditions.checkNotNull(
          appComponent.getRepository(),
          "Cannot return null from a non-@Nullable component method");
  }
}
