package com.dralaren.jay.injector.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

class DaggerResetPassComponent$2 implements Factory<Scheduler> {
    private final AppComponent appComponent;

    final DaggerResetPassComponent component;

    final DaggerResetPassComponent.Builder builder;

    /**
     * The builder's app component is read once here. build() has already ensured it is not null.
     */
    DaggerResetPassComponent$2(DaggerResetPassComponent component, DaggerResetPassComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
        this.appComponent = this.builder.appComponent;
    }

    @Override
    public Scheduler get() {
        return this.getUiThreadScheduler();
    }

    public Scheduler getUiThreadScheduler() {
        // Queried on every call. A null scheduler throws NullPointerException instead of reaching
        // the use case.
        return Preconditions.checkNotNull(this.appComponent.getUiThreadScheduler(), "Cannot return null from a non-@Nullable component method");
    }
}
