/*
 * Exposes the OnlineAskActivity stored in a QuestionModule by calling provideOnlineAskActivity(),
 * turning a null activity into a NullPointerException.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.views.activities.concert.OnlineAskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionModule_ProvideHomeActivityFactory implements Factory<OnlineAskActivity> {

    private final QuestionModule module;

    public QuestionModule_ProvideHomeActivityFactory(QuestionModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OnlineAskActivity get() {
        // QuestionModule sets its activity only in its constructor, so a module built with null
        // makes every call here throw.
        return Preconditions.checkNotNull(module.provideOnlineAskActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OnlineAskActivity> create(QuestionModule module) {
        return new QuestionModule_ProvideHomeActivityFactory(module);
    }

}
