/*
 * Dagger module for ResetPassActivity: it hands out the activity given at construction, builds a
 * GetResetPasswordResult from the repository and the ui_thread and executor_thread schedulers, and
 * wraps that use case in a ResetPassPresenter, with every binding under @ActivityScope.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetResetPasswordResult;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.ResetPassPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.account.ResetPassActivity;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class ResetPassModule {

    /**
     * Stored as given, even null; a null value only fails when
     * ResetPassModule_ProvideResetPassActivityFactory.get() applies its non-null check.
     */
    private ResetPassActivity activity;

    public ResetPassModule(ResetPassActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    ResetPassActivity provideResetPassActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    ResetPassPresenter provideResetPassPresenter(GetResetPasswordResult useCase) {
        return new ResetPassPresenter(useCase);
    }

    @ActivityScope
    @Provides
    GetResetPasswordResult provideGetResetPasswordResult(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        return new GetResetPasswordResult(repository, uiScheduler, executorScheduler);
    }

}
