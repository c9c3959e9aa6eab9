/*
 * Binds GetSongInfo in an activity-scoped component, building it from the repository plus the
 * schedulers qualified "ui_thread" and "executor_thread"; those qualifiers are what keep the two
 * Scheduler parameters apart.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.concert.GetSongInfo;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class ConcertSongModule {

    @ActivityScope
    @Provides
    GetSongInfo provideGetSongInfo(Repository repository,
                                     @Named("ui_thread") Scheduler uiScheduler,
                                     @Named("executor_thread") Scheduler executorScheduler) {
        return new GetSongInfo(repository, uiScheduler, executorScheduler);
    }

}
