package com.dralaren.jay;

import com.dralaren.jay.entities.body.TestResultBody;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The ids set last are the ones sent. Because the state is shared, one instance should serve one
 * request at a time.
 */
public class LoverRanking extends UseCase<TestResultBody> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String concertId;
    private String testId;

    @Inject
    public LoverRanking(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * Both ids stay null until this is called.
     */
    public void setTestIds(String concertId, String testId) {
        this.concertId = concertId;
        this.testId = testId;
    }


    @Override
    public Observable<TestResultBody> createObservable() {
        // The ids are read here, when the observable is built, not when the setter runs.
        return repository.getTestRanking(concertId, testId)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}
