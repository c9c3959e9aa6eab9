/*
 * Wires the feedback screen. provideFeedback creates a Feedback from the repository and the two
 * named schedulers, and provideFeedbackPresenter wraps that Feedback in a FeedbackPresenter. Both
 * bindings are activity scoped, so within one component the presenter receives the same Feedback
 * instance as any other injection site.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.Feedback;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.FeedbackPresenter;
import com.dralaren.jay.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class FeedbackModule {

    @ActivityScope
    @Provides
    FeedbackPresenter provideFeedbackPresenter(Feedback feedback) {
        return new FeedbackPresenter(feedback);
    }

    @ActivityScope
    @Provides
    Feedback provideFeedback(Repository repository,
                             @Named("ui_thread") Scheduler uiScheduler,
                             @Named("executor_thread") Scheduler executorScheduler) {
        return new Feedback(repository, uiScheduler, executorScheduler);
    }
}
