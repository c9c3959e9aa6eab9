/*
 * Loads the details of one order by id. setOrderId must come before execute, because
 * createObservable passes the stored id, null if unset, straight to the repository. The call runs
 * on the executor scheduler and its result is observed on the UI scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class OrderDetailCase extends UseCase<OrderDetails> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String orderId;

    @Inject
    public OrderDetailCase(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * A later call replaces the id used by the next execute.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    @Override
    public Observable<OrderDetails> createObservable() {
        return repository.getOrderDetail(orderId)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}
