package com.dralaren.jay.injector.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

class DaggerSubjectComponent$3 implements Factory<Scheduler> {
    private final AppComponent appComponent;

    final DaggerSubjectComponent component;

    final DaggerSubjectComponent.Builder builder;

    /**
     * The builder's app component is read once here. build() has already ensured it is not null.
     */
    DaggerSubjectComponent$3(DaggerSubjectComponent component, DaggerSubjectComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
        this.appComponent = this.builder.appComponent;
    }

    @Override
    public Scheduler get() {
        return this.getExecutorThreadScheduler();
    }

    public Scheduler getExecutorThreadScheduler() {
        // Queried on every call. A null scheduler throws NullPointerException instead of reaching
        // the use cases.
        return Preconditions.checkNotNull(this.appComponent.getExecutorThreadScheduler(), "Cannot return null from a non-@Nullable component method");
    }
}
