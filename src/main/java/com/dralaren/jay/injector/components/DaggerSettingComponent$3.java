package com.dralaren.jay.injector.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

class DaggerSettingComponent$3 implements Factory<Scheduler> {
    private final AppComponent appComponent;

    final DaggerSettingComponent component;

    final DaggerSettingComponent.Builder builder;

    /**
     * The builder's app component is read once here. build() has already ensured it is not null.
     */
    DaggerSettingComponent$3(DaggerSettingComponent component, DaggerSettingComponent.Builder builder) {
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
        // the logout use case.
        return Preconditions.checkNotNull(this.appComponent.getExecutorThreadScheduler(), "Cannot return null from a non-@Nullable component method");
    }
}
