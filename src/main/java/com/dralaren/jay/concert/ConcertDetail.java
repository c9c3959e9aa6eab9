/*
 * Fetches one concert's details by id. The caller sets the id with setConcertId before execute,
 * since createObservable reads the field at that point, and a null id goes to the repository
 * unchanged. The repository call runs on the executor scheduler and the result is delivered on the
 * UI scheduler.
 */
package com.dralaren.jay.concert;

import com.dralaren.jay.UseCase;
import com.dralaren.jay.entities.Concert;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ConcertDetail extends UseCase<Concert> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String concertId;

    @Inject
    public ConcertDetail(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                                          @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setConcertId(String concertId) {
        this.concertId = concertId;
    }

    @Override
    public Observable<Concert> createObservable() {
        return this.repository.getConcertDetail(concertId)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}
