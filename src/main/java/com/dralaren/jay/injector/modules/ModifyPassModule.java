/*
 * Declares two activity-scoped bindings. provideModifyPassCase builds a ModifyPassCase from the
 * repository and two named schedulers, and provideModifyPassPresenter wraps that case in a
 * ModifyPassPresenter, so requesting the presenter first requires the case.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.ModifyPassCase;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.ModifyPassPresenter;
import com.dralaren.jay.repository.Repository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class ModifyPassModule {

    @ActivityScope
    @Provides
    ModifyPassPresenter provideModifyPassPresenter(ModifyPassCase modifyPassCase) {
        return new ModifyPassPresenter(modifyPassCase);
    }

    @ActivityScope
    @Provides
    ModifyPassCase provideModifyPassCase(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                                   @Named("executor_thread") Scheduler executorScheduler) {
        return new ModifyPassCase(repository, uiScheduler, executorScheduler);
    }
}
