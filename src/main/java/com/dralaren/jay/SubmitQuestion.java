package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The concert id and content stay in the instance after execution, so any later execute sends them
 * again.
 */
public class SubmitQuestion extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String concertId;
    private String content;

    @Inject
    public SubmitQuestion(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setQuestion(String concertId, String content) {
        this.concertId = concertId;
        this.content = content;
    }


    @Override
    public Observable<JsonEntity> createObservable() {
        // The concert id goes first and the content second, in setter order. Both are null if the
        // setter was never called.
        return repository.submitQuestion(concertId, content)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}
