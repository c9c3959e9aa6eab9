/*
 * Fetches the address list from the repository as an AddressInfo observable. It takes no
 * parameters, so callers only inject it and build the observable. The request runs on the executor
 * scheduler and the result is observed on the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.AddressInfo;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//获取地址列表
public class GetAddressList extends UseCase<AddressInfo> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    @Inject public GetAddressList(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    @Override public Observable<AddressInfo> createObservable() {
        return repository.getAddressList()
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }

}
