/*
 * Declares the Dagger bindings for the singer screens. GetSingerInfo is built from the repository
 * and two named schedulers. SingerPresenter wraps that GetSingerInfo, and SingerIntroducePresenter
 * wraps a JoinSinger that the component resolves from its other bindings. All three are activity
 * scoped, so one component hands out a single instance of each.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.concert.GetSingerInfo;
import com.dralaren.jay.concert.JoinSinger;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.concert.SingerIntroducePresenter;
import com.dralaren.jay.mvp.presenters.concert.SingerPresenter;
import com.dralaren.jay.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class ConcertSingerModule {

    @ActivityScope
    @Provides
    SingerPresenter provideSingerPresenter(GetSingerInfo getSingerInfo) {
        return new SingerPresenter(getSingerInfo);
    }

    @ActivityScope
    @Provides
    SingerIntroducePresenter provideSingerIntroducePresenter(JoinSinger joinSinger) {
        return new SingerIntroducePresenter(joinSinger);
    }

    @ActivityScope
    @Provides
    GetSingerInfo provideGetSingerInfo(Repository repository,
                                      @Named("ui_thread") Scheduler uiScheduler,
                                      @Named("executor_thread") Scheduler executorScheduler) {
        // The qualifiers alone tell the two Scheduler parameters apart, so swapping the @Named
        // values would swap which thread GetSingerInfo uses for which role.
        return new GetSingerInfo(repository, uiScheduler, executorScheduler);
    }

}
