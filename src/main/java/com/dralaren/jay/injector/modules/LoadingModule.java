/*
 * Supplies the loading screen's LoadingPresenter and the CheckVersion it depends on. CheckVersion
 * is built from the repository and the "ui_thread" and "executor_thread" schedulers. Both bindings
 * are activity scoped, so the presenter receives the component's single CheckVersion instance.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CheckVersion;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.LoadingPresenter;
import com.dralaren.jay.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class LoadingModule {

    @ActivityScope
    @Provides
    LoadingPresenter provideLoadingPresenter(CheckVersion checkVersion) {
        return new LoadingPresenter(checkVersion);
    }

    @ActivityScope
    @Provides
    CheckVersion provideCheckVersion(Repository repository,
                                                          @Named("ui_thread") Scheduler uiScheduler,
                                                          @Named("executor_thread") Scheduler executorScheduler) {
        // The qualifiers decide which Scheduler arrives as which argument; without them Dagger
        // could not tell the two bindings apart.
        return new CheckVersion(repository, uiScheduler, executorScheduler);
    }

}
