/*
 * Dagger factory that creates a new RestDataSource on every get(), each with a PublicParamsCreator
 * from the provider. Every call therefore also builds a new Retrofit instance and API proxy.
 */
package com.dralaren.jay.rest.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestDataSource_Factory implements Factory<RestDataSource> {
  private final Provider<PublicParamsCreator> publicParamsCreatorProvider;

  public RestDataSource_Factory(Provider<PublicParamsCreator> publicParamsCreatorProvider) {
    assert publicParamsCreatorProvider != null;
    this.publicParamsCreatorProvider = publicParamsCreatorProvider;
  }

  @Override
  public RestDataSource get() {
    return new RestDataSource(publicParamsCreatorProvider.get());
  }

  public static Factory<RestDataSource> create(
      Provider<PublicParamsCreator> publicParamsCreatorProvider) {
    return new RestDataSource_Factory(publicParamsCreatorProvider);
  }
}
