/*
 * Submits a test's answers and returns the scored result as a TestResultBody observable. Values
 * set by setQuery persist in fields and are read when createObservable runs. The call executes on
 * the executor scheduler and emits on the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.body.TestResultBody;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//获取题库测试结果
public class CheckSubjectsResult extends UseCase<TestResultBody> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;
    private String concertId;
    /**
     * answers is a single String, so any joining of several answers into it happens before
     * setQuery.
     */
    private String answers;
    private String testId;

    @Inject public CheckSubjectsResult(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * The answers argument is kept in answers and sent third. The parameter order matches the
     * repository call.
     */
    public void setQuery(String concertId, String testId, String answers) {
        this.concertId = concertId;
        this.answers = answers;
        this.testId = testId;
    }

    @Override public Observable<TestResultBody> createObservable() {
        // Fields that are still unset go to submitTest as null.
        return repository.submitTest(concertId, testId, answers)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}
