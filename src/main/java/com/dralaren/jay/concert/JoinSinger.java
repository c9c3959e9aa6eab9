package com.dralaren.jay.concert;

import com.dralaren.jay.UseCase;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Holds a singer id and a user id between setJoinParams and execute.
 */
public class JoinSinger extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String singerId;
    private String userId;


    @Inject
    public JoinSinger(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setJoinParams(String singerId, String userId) {
        this.singerId = singerId;
        this.userId = userId;
    }


    @Override
    public Observable<JsonEntity> createObservable() {
        // The ids go out in setter order, singer first and then user. Swapping the arguments at
        // either end sends them reversed.
        return repository.changeUserInfo(singerId, userId)
                .a(uiScheduler).d(executorScheduler);
    }
}
