package com.dralaren.jay;

import com.dralaren.jay.entities.body.TestResultBody;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The names set last are the ones sent. Because the state is shared, one instance should serve one
 * request at a time.
 */
public class LoverRanking extends UseCase<TestResultBody> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String loverName;
    private String partnerName;

    @Inject
    public LoverRanking(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * Both names stay null until this is called.
     */
    public void setLoverNames(String loverName, String partnerName) {
        this.loverName = loverName;
        this.partnerName = partnerName;
    }


    @Override
    public Observable<TestResultBody> createObservable() {
        // The names are read here, when the observable is built, not when the setter runs.
        return repository.getTestRanking(loverName, partnerName)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}
