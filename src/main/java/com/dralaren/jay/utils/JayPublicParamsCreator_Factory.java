/*
 * Dagger factory that builds a new JayPublicParamsCreator on every get, taking the
 * ApplicationContext from its provider each time.
 */
package com.dralaren.jay.utils;

import com.dralaren.jay.ApplicationContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JayPublicParamsCreator_Factory implements Factory<JayPublicParamsCreator> {
  private final Provider<ApplicationContext> contextProvider;

  public JayPublicParamsCreator_Factory(Provider<ApplicationContext> contextProvider) {
    // The assert runs only when JVM assertions are enabled, and otherwise a null provider fails
    // later inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public JayPublicParamsCreator get() {
    return new JayPublicParamsCreator(contextProvider.get());
  }

  public static Factory<JayPublicParamsCreator> create(
      Provider<ApplicationContext> contextProvider) {
    return new JayPublicParamsCreator_Factory(contextProvider);
  }
}
