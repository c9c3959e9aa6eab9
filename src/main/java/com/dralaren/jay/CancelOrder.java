/*
 * Builds the observable that asks the repository to cancel one order by id. setOrderId must run
 * before createObservable, because the id is read from the field when the observable is built. An
 * unset id goes out as null.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//取消订单
public class CancelOrder extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String orderId;

    @Inject public CancelOrder(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * Each call overwrites the previous id, so one instance can cancel different orders in turn.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The ui scheduler goes to observeOn and the executor scheduler to subscribeOn, the same order
     * as the other use cases.
     */
    @Override public Observable<JsonEntity> createObservable() {
        return repository.cancelOrder(orderId)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}
