/*
 * Returns the RecordActivity stored in a RecordModule through provideRecordActivity(), throwing
 * NullPointerException with the given message if it is null.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.views.activities.user.RecordActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordModule_ProvideRecordActivityFactory implements Factory<RecordActivity> {

    private final RecordModule module;

    public RecordModule_ProvideRecordActivityFactory(RecordModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RecordActivity get() {
        // The module only returns its field, so each call yields the same activity object.
        return Preconditions.checkNotNull(module.provideRecordActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecordActivity> create(RecordModule module) {
        return new RecordModule_ProvideRecordActivityFactory(module);
    }

}
