/*
 * Returns the PersonalActivity held by a PersonalModule through provideActivity(), throwing
 * NullPointerException with the given message when that is null.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.views.activities.user.PersonalActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalModule_ProvidePersonalActivityFactory implements Factory<PersonalActivity> {

    private final PersonalModule module;

    public PersonalModule_ProvidePersonalActivityFactory(PersonalModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PersonalActivity get() {
        // No providers are read; each call just asks the module again and stores nothing here.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonalActivity> create(PersonalModule module) {
        return new PersonalModule_ProvidePersonalActivityFactory(module);
    }

}
