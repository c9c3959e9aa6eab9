/*
 * Dagger module for RealFansTestActivity. It keeps the activity passed to its constructor and
 * exposes it through provideLoginActivity. GetRealFansSubjects and CheckSubjectsResult are each
 * built from the same repository and the ui_thread and executor_thread schedulers, and
 * provideTestPresenter combines the two into one TestPresenter. Every binding here carries
 * @ActivityScope.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CheckSubjectsResult;
import com.dralaren.jay.GetRealFansSubjects;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.TestPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.fans.RealFansTestActivity;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class SubjectModule {

    /**
     * Returned unchanged by provideLoginActivity; the constructor accepts null, which only fails
     * later at the activity factory's non-null check.
     */
    private RealFansTestActivity activity;

    public SubjectModule(RealFansTestActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    RealFansTestActivity provideLoginActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    TestPresenter provideTestPresenter(GetRealFansSubjects fansSubjects, CheckSubjectsResult subjectsResult) {
        return new TestPresenter(fansSubjects, subjectsResult);
    }

    @ActivityScope
    @Provides
    GetRealFansSubjects provideGetRealFansSubjects(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        return new GetRealFansSubjects(repository, uiScheduler, executorScheduler);
    }

    @ActivityScope
    @Provides
    CheckSubjectsResult provideCheckSubjectsResult(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        return new CheckSubjectsResult(repository, uiScheduler, executorScheduler);
    }

}
