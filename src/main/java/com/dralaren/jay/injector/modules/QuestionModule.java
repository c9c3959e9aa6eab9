/*
 * Dagger module for OnlineAskActivity: it keeps the activity passed to its constructor and returns
 * it, builds GetOnlineQAList and SubmitQuestion from a Repository plus the Schedulers qualified
 * "ui_thread" and "executor_thread", and feeds those two into a QAPresenter. All four bindings
 * carry @ActivityScope.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetOnlineQAList;
import com.dralaren.jay.SubmitQuestion;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.QAPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.concert.OnlineAskActivity;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class QuestionModule {
    /**
     * Set only by the constructor; a null here makes the activity factory's get() throw
     * NullPointerException, since that binding is not marked nullable.
     */
    private OnlineAskActivity activity;

    public QuestionModule(OnlineAskActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    OnlineAskActivity provideOnlineAskActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    QAPresenter provideQAPresenter(GetOnlineQAList getOnlineQAList, SubmitQuestion submitQuestion) {
        return new QAPresenter(getOnlineQAList, submitQuestion);
    }

    @ActivityScope
    @Provides
    GetOnlineQAList provideGetOnlineQAList(Repository repository,
                                           @Named("ui_thread") Scheduler uiScheduler,
                                           @Named("executor_thread") Scheduler executorScheduler) {
        return new GetOnlineQAList(repository, uiScheduler, executorScheduler);
    }

    @ActivityScope
    @Provides
    SubmitQuestion provideSubmitQuestion(Repository repository,
                                         @Named("ui_thread") Scheduler uiScheduler,
                                         @Named("executor_thread") Scheduler executorScheduler) {
        return new SubmitQuestion(repository, uiScheduler, executorScheduler);
    }

}
