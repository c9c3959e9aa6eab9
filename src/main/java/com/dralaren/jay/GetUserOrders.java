/*
 * Fetches a page of orders from the repository, filtered by status and paged by a start index, a
 * page size and a time value. A caller stores the query with setQueryParams and then calls
 * execute. createObservable reads the fields at that moment, runs the repository work on the
 * executor scheduler and delivers results on the UI scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.body.OrderBody;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetUserOrders extends UseCase<OrderBody> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    /**
     * If setQueryParams never runs, this stays 0 like the three fields below, and a page size of 0
     * is passed through unchanged.
     */
    private int pageSize;
    private int orderStatus = 0;
    private int startIndex = 0;
    private long lastTime = 0;

    @Inject
    public GetUserOrders(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setQueryParams(int orderStatus, int startIndex, int pageSize, long lastTime) {
        this.pageSize = pageSize;
        this.orderStatus = orderStatus;
        this.startIndex = startIndex;
        this.lastTime = lastTime;
    }

    @Override
    public Observable<OrderBody> createObservable() {
        // The repository takes pageSize last, while setQueryParams takes it third. Keep the two
        // orders in mind when editing either.
        return repository.getMyOrders(orderStatus, startIndex, lastTime, pageSize)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}
