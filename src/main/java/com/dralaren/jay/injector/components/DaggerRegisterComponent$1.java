package com.dralaren.jay.injector.components;

import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class DaggerRegisterComponent$1 implements Factory<Repository> {
    private final AppComponent appComponent;

    final DaggerRegisterComponent component;

    final DaggerRegisterComponent.Builder builder;

    /**
     * The builder's app component is read once here. Replacing it on the builder later does not
     * affect this factory.
     */
    DaggerRegisterComponent$1(DaggerRegisterComponent component, DaggerRegisterComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
        this.appComponent = this.builder.appComponent;
    }

    @Override
    public Repository get() {
        return this.getRepository();
    }

    public Repository getRepository() {
        // Asks the app component on every call and throws NullPointerException if it returns null.
        return Preconditions.checkNotNull(this.appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
