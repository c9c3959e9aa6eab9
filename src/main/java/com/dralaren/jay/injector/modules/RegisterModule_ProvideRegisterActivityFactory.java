/*
 * Returns the RegisterActivity kept by a RegisterModule through provideRegisterActivity(), and
 * throws NullPointerException with the given message when that is null.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.views.activities.account.RegisterActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterActivityFactory implements Factory<RegisterActivity> {

    private final RegisterModule module;

    public RegisterModule_ProvideRegisterActivityFactory(RegisterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RegisterActivity get() {
        // RegisterModule sets its activity only in its constructor, so every call returns the same
        // object.
        return Preconditions.checkNotNull(module.provideRegisterActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterActivity> create(RegisterModule module) {
        return new RegisterModule_ProvideRegisterActivityFactory(module);
    }

}
