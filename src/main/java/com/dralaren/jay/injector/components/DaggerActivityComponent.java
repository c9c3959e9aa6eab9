/*
 * Builds an ActivityComponent via newBuilder, setAppComponent and build. build throws
 * IllegalStateException when no AppComponent was set, yet the built component keeps no reference
 * to it.
 */
package com.dralaren.jay.injector.components;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // checkNotNull throws on null, so appComponent stays null only if this is never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
