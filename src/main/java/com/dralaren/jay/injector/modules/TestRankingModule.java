/*
 * Dagger module that builds a LoverRanking use case from the repository and the ui_thread and
 * executor_thread schedulers and wraps it in a RankingPresenter; both bindings are @ActivityScope
 * and the module keeps no state.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.LoverRanking;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.RankingPresenter;
import com.dralaren.jay.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class TestRankingModule {

    @ActivityScope
    @Provides
    RankingPresenter provideRankingPresenter(LoverRanking useCase) {
        return new RankingPresenter(useCase);
    }

    @ActivityScope
    @Provides
    LoverRanking provideLoverRanking(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        return new LoverRanking(repository, uiScheduler, executorScheduler);
    }

}
