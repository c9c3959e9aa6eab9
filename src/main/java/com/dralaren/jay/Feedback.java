/*
 * Submits feedback text through the repository and returns the reply as a JsonEntity observable.
 * The request runs on the executor scheduler and the reply is observed on the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//意见反馈
public class Feedback extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;
    private String content;

    @Inject public Feedback(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * The text is stored as given, and createObservable sends whatever was last set, or null if
     * nothing was.
     */
    public void setContent(String content) {
        this.content = content;
    }

    @Override public Observable<JsonEntity> createObservable() {
        return repository.submitFeedback(content)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}
