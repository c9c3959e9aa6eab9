package com.dralaren.jay;

import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//获取用户信息
public class GetUserInfo extends UseCase<UserInfo> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    @Inject public GetUserInfo(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * There are no parameters, so one instance can create observables repeatedly. The ui scheduler
     * goes to observeOn and the executor scheduler to subscribeOn.
     */
    @Override public Observable<UserInfo> createObservable() {
        return repository.getUserInfo()
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}
