/*
 * Fetches a SubjectBody for a concert and test from the repository's getSubjects and returns it as
 * an observable. setQuery must be called before createObservable, which reads the stored ids when
 * it builds the request. The request runs on the executor scheduler and the result is observed on
 * the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.body.SubjectBody;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Requests subjects for a concert and its test. Both are Strings and stay null until setQuery
 * is called.
 */
public class GetRealFansSubjects extends UseCase<SubjectBody> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;
    private String concertId;
    private String testId;

    @Inject public GetRealFansSubjects(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setQuery(String concertId, String testId) {
        this.concertId = concertId;
        this.testId = testId;
    }

    @Override public Observable<SubjectBody> createObservable() {
        // The ids go to getSubjects in the order concert, then test, as setQuery takes them.
        return repository.getSubjects(concertId, testId)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}
