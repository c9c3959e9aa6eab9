package com.dralaren.jay.concert;

import com.dralaren.jay.UseCase;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Holds a concert id and a singer id between setJoinParams and execute.
 */
public class JoinSinger extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String concertId;
    private String singerId;


    @Inject
    public JoinSinger(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setJoinParams(String concertId, String singerId) {
        this.concertId = concertId;
        this.singerId = singerId;
    }


    @Override
    public Observable<JsonEntity> createObservable() {
        // The ids go out in setter order, concert first and then singer. Swapping the arguments at
        // either end sends them reversed.
        return repository.joinSinger(concertId, singerId)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}
