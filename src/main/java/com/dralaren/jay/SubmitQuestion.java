package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The title and content stay in the instance after execution, so any later execute sends them
 * again.
 */
public class SubmitQuestion extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String questionTitle;
    private String questionContent;

    @Inject
    public SubmitQuestion(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setQuestion(String questionTitle, String questionContent) {
        this.questionTitle = questionTitle;
        this.questionContent = questionContent;
    }


    @Override
    public Observable<JsonEntity> createObservable() {
        // The title goes first and the content second, in setter order. Both are null if the
        // setter was never called.
        return repository.submitQuestion(questionTitle, questionContent)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}
