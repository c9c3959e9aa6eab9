/*
 * Tells Dagger how to build ConcertDetailsPresenter and the ConcertDetail it wraps, both under
 * ActivityScope. ConcertDetail gets the shared Repository and the two named schedulers through
 * provideProjectIntroduce, and the presenter method receives that result.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.concert.ConcertDetail;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.concert.ConcertDetailsPresenter;
import com.dralaren.jay.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@SuppressWarnings("WeakerAccess")
@dagger.Module
public class ConcertDetailModule {

    @ActivityScope
    @Provides
    ConcertDetailsPresenter provideConcertDetailsPresenter(ConcertDetail concertDetail) {
        return new ConcertDetailsPresenter(concertDetail);
    }

    @ActivityScope
    @Provides
    ConcertDetail provideProjectIntroduce(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                                @Named("executor_thread") Scheduler executorThread) {
        return new ConcertDetail(repository, uiThread, executorThread);
    }
}
