/*
 * Tells Dagger how to build GetCharge under ActivityScope from the shared Repository and the
 * ui_thread and executor_thread schedulers; it is the only binding in this module.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetCharge;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@SuppressWarnings("WeakerAccess")
@dagger.Module
public class ChargeModule {

    @ActivityScope
    @Provides
    GetCharge provideGetCharge(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                     @Named("executor_thread") Scheduler executorThread) {
        return new GetCharge(repository, uiThread, executorThread);
    }

}
